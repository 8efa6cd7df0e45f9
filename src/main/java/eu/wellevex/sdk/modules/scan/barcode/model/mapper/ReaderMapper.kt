/*
 * Picks the ZXing reader for a given BarcodeType, so a caller can search a bitmap for exactly one
 * symbology rather than for all of them at once.
 */
package eu.wellevex.sdk.modules.scan.barcode.model.mapper

import com.google.zxing.Reader
import com.google.zxing.aztec.AztecReader
import com.google.zxing.datamatrix.DataMatrixReader
import com.google.zxing.maxicode.MaxiCodeReader
import com.google.zxing.oned.CodaBarReader
import com.google.zxing.oned.Code128Reader
import com.google.zxing.oned.Code39Reader
import com.google.zxing.oned.Code93Reader
import com.google.zxing.oned.EAN13Reader
import com.google.zxing.oned.EAN8Reader
import com.google.zxing.oned.ITFReader
import com.google.zxing.oned.UPCAReader
import com.google.zxing.oned.UPCEReader
import com.google.zxing.oned.rss.RSS14Reader
import com.google.zxing.oned.rss.expanded.RSSExpandedReader
import com.google.zxing.pdf417.PDF417Reader
import com.google.zxing.qrcode.QRCodeReader
import eu.wellevex.sdk.domain.model.mapper.Mapper
import eu.wellevex.sdk.domain.model.scan.BarcodeType

/**
 * Mapper from local [BarcodeType] to ZXING [Reader].
 */
class ReaderMapper : Mapper<BarcodeType, Reader>() {
    /**
     * Returns a new reader on every call. The when has no else branch, so the compiler requires
     * every BarcodeType value to appear here, and adding a type means adding its reader.
     */
    override fun map(model: BarcodeType): Reader = when (model) {
        BarcodeType.UPC_A -> UPCAReader()
        BarcodeType.UPC_E -> UPCEReader()
        BarcodeType.EAN_8 -> EAN8Reader()
        BarcodeType.EAN_13 -> EAN13Reader()
        BarcodeType.CODE_39 -> Code39Reader()
        BarcodeType.CODE_93 -> Code93Reader()
        BarcodeType.CODE_128 -> Code128Reader()
        BarcodeType.CODABAR -> CodaBarReader()
        BarcodeType.ITF -> ITFReader()
        // QR_CODE through MAXICODE are two-dimensional codes read from their own ZXing packages.
        // The lines above and the RSS lines below use the one-dimensional oned readers.
        BarcodeType.QR_CODE -> QRCodeReader()
        BarcodeType.DATA_MATRIX -> DataMatrixReader()
        BarcodeType.AZTEC -> AztecReader()
        BarcodeType.PDF_417 -> PDF417Reader()
        BarcodeType.MAXICODE -> MaxiCodeReader()
        BarcodeType.RSS_14 -> RSS14Reader()
        BarcodeType.RSS_EXPANDED -> RSSExpandedReader()
    }

    override fun inverseMap(model: Reader): BarcodeType {
        TODO("not implemented")
    }
}
