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
        // A null singingInfo array is equal only to another null singingInfo array.
        if (!java.util.Arrays.equals(singingInfo, other.singingInfo)) return false

        return true
    }

    /**
     * A null dbCardReq, infoPreview or singingInfo contributes 0 to the hash.
     */
    override fun hashCode(): Int {
        var result = dbCardReq?.hashCode() ?: 0
        result = 31 * result + (infoPreview?.hashCode() ?: 0)
        result = 31 * result + (singingInfo?.contentHashCode() ?: 0)
        return result
    }
}
