package com.alvador.fibank.network.layer
