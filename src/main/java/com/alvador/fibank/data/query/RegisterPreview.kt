/*
 * Wraps a MyTokenSaveData, defaulting to a newly constructed instance.
 */
package com.alvador.fibank.data.query

import com.alvador.fibank.data.save.MyTokenSaveData

class RegisterPreview(var registerInfo: MyTokenSaveData = MyTokenSaveData())
