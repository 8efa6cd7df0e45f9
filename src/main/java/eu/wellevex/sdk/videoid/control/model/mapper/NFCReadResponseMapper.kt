/*
 * Builds an NFCReadResponse from a map of EF files to their raw contents, producing one
 * NFCTagResponse per entry in the map's iteration order. Each file key goes back to an NFCTag
 * through NFCTagMapper.inverseMap, and each raw content becomes text through the injected Base64
 * utility.
 */
package eu.wellevex.sdk.videoid.control.model.mapper

import eu.wellevex.emrtd_reader_definition.model.EFFile
import eu.wellevex.emrtd_reader_definition.model.files.EFRaw
import eu.wellevex.sdk.domain.model.mapper.Mapper
import eu.wellevex.sdk.domain.module.IBase64Util
import eu.wellevex.sdk.videoid.control.model.emrtd.NFCDataResponse
import eu.wellevex.sdk.videoid.control.model.emrtd.NFCReadResponse
import eu.wellevex.sdk.videoid.control.model.emrtd.NFCTagDataResponse
import eu.wellevex.sdk.videoid.control.model.emrtd.NFCTagResponse

/**
 * An empty input map still yields a response, with an empty mutable tag list.
 */
internal class NFCReadResponseMapper(
    private val nfcTagMapper: NFCTagMapper,
    private val baseIBase64Util: IBase64Util
) : Mapper<Map<EFFile, EFRaw>, NFCReadResponse>() {

    // The first constructor parameter keeps its default value
    override fun map(model: Map<EFFile, EFRaw>): NFCReadResponse = NFCReadResponse(
        data = NFCDataResponse(
            model.map { nfcTag ->
                NFCTagResponse(
                    nfcTagMapper.inverseMap(nfcTag.key),
                    NFCTagDataResponse(
                        baseIBase64Util.toString(nfcTag.value.dataRaw)
                    )
                )
            }.toMutableList()
        )
    )

    override fun inverseMap(model: NFCReadResponse): Map<EFFile, EFRaw> {
        TODO("Not yet implemented")
    }

}
