package com.alvador.fibank.data.server.debitcards

data class DebitCardPreviewServ(
    var dbCardReq: DebitCardPreviewInfoServ? = null,
    var singingInfo: Array<DebitSingInfoServ>? = null,
    var infoPreview: DebitInfoPreviewServ? = null
) {
    /**
     * Generated data-class equality compares arrays by reference, so this override compares
     * singingInfo by content instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DebitCardPreviewServ

        if (dbCardReq != other.dbCardReq) return false
        if (infoPreview != other.infoPreview) return false
        // Both singingInfo arrays must be non-null here, or the !! throws NullPointerException.
        if (!singingInfo!!.contentEquals(other.singingInfo!!)) return false

        return true
    }

    /**
     * dbCardReq, infoPreview and singingInfo must all be non-null, or hashing throws.
     */
    override fun hashCode(): Int {
        var result = dbCardReq!!.hashCode()
        result = 31 * result + infoPreview!!.hashCode()
        result = 31 * result + singingInfo!!.contentHashCode()
        return result
    }
}
