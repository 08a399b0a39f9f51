/*
 * Converts a CrashReport to and from a kotlinx.serialization format by hand, using a fixed table
 * of thirteen elements. The descriptor fixes each field's name and index, childSerializers lists
 * matching serializers in the same order, serialize writes the fields by index inside one
 * structure, and deserialize reads them back either straight through or by asking the decoder
 * which index comes next. Every index passed in serialize and deserialize must match the
 * descriptor order, and userNote is the only element serialize may leave out.
 */
package app.kiosk.analytics

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The opt-in is needed because GeneratedSerializer and its childSerializers belong to the
 * library's internal API.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CrashReportSerializer : GeneratedSerializer<CrashReport> {
    /**
     * Element order here sets the indices 0 to 12 that serialize and deserialize pass by hand, so
     * inserting or moving an element means renumbering every encode and decode call and the
     * childSerializers array.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.ellevel.app.crashreporting.CrashReport") {
        element("id", String.serializer().descriptor)
        element("deviceInstallId", String.serializer().descriptor)
        element("appVersion", String.serializer().descriptor)
        element("appVersionCode", Int.serializer().descriptor)
        element("androidVersion", String.serializer().descriptor)
        element("deviceModel", String.serializer().descriptor)
        element("isFatal", Boolean.serializer().descriptor)
        element("stackTrace", String.serializer().descriptor)
        element("errorMessage", String.serializer().descriptor)
        element("breadcrumbs", ListSerializer(Breadcrumb.serializer()).descriptor)
        // Declared nullable and optional, the one element whose key may be absent; serialize
        // decides at index 10 whether to write it.
        element("userNote", String.serializer().nullable.descriptor, isOptional = true)
        element("timestamp", String.serializer().descriptor)
        element("roomDbVersion", Int.serializer().descriptor)
    }

    /**
     * Returns one serializer per descriptor element, positioned by index; the array must keep the
     * descriptor's length and order, with a nullable String serializer at index 10 for userNote.
     */
    override fun childSerializers(): Array<KSerializer<*>>  {
        val stringSerializer = String.serializer()
        val breadcrumbsSerializer = ListSerializer(Breadcrumb.serializer())
        val userNoteSerializer = stringSerializer.nullable

        return arrayOf<KSerializer<*>>(
            stringSerializer, // id
            stringSerializer, // deviceInstallId
            stringSerializer, // appVersion
            Int.serializer(), // appVersionCode
            stringSerializer, // androidVersion
            stringSerializer, // deviceModel
            Boolean.serializer(), // isFatal
            stringSerializer, // stackTrace
            stringSerializer, // errorMessage
            breadcrumbsSerializer,
            userNoteSerializer,
            stringSerializer, // timestamp
            Int.serializer()  // roomDbVersion
        )


    }

    /**
     * Opens one structure, writes the thirteen elements in index order and closes it; formats take
     * each key name from the descriptor entry at the index passed.
     */
    override fun serialize(encoder: Encoder, value: CrashReport) {
        val pluginGeneratedSerialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor)
        val stringSerializer = String.serializer()
        val breadcrumbsSerializer = ListSerializer(Breadcrumb.serializer())

        val id = value.id
        val userNote = value.userNote


        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, id)
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, value.deviceInstallId)
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 2, value.appVersion)
        compositeEncoder.encodeIntElement(pluginGeneratedSerialDescriptor, 3, value.appVersionCode)
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 4, value.androidVersion)
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 5, value.deviceModel)
        compositeEncoder.encodeBooleanElement(pluginGeneratedSerialDescriptor, 6, value.isFatal)
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 7, value.stackTrace)
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 8, value.errorMessage)
        // The breadcrumb list goes through the nested list serializer, so each Breadcrumb is
        // written as its own structure inside element 9.
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 9, breadcrumbsSerializer, value.breadcrumbs)
        // A null note is written only when the format asks to encode defaults: under a Json built
        // with encodeDefaults = true the output holds "userNote": null, otherwise the key is left
        // out; a non-null note is always written.
        if ((compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 10)) || userNote != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 10, stringSerializer, userNote)
        }

        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 11, value.timestamp)
        compositeEncoder.encodeIntElement(pluginGeneratedSerialDescriptor, 12, value.roomDbVersion)
        // Closes the structure opened above; without it a format such as JSON leaves the object
        // unterminated.
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor)

    }

    /**
     * Collects each element into a local, then builds the CrashReport once the structure is
     * closed; required string and list fields start as null so their absence shows at the end,
     * while Int and Boolean fields start at zero values.
     */
    override fun deserialize(decoder: Decoder): CrashReport {
        var pluginGeneratedSerialDescriptor = descriptor
        var compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor)
        val breadcrumbsSerializer = ListSerializer(Breadcrumb.serializer())

        var localVar_isMutable = true
        var id: String? = null
        var deviceInstallId: String? = null
        var appVersion: String? = null
        // A missing appVersionCode, isFatal or roomDbVersion key is not detected: these keep 0 or
        // false, so input without roomDbVersion decodes with roomDbVersion = 0.
        var appVersionCode = 0
        var androidVersion: String? = null
        var deviceModel: String? = null
        var isFatal = false
        var stackTrace: String? = null
        var errorMessage: String? = null
        var breadcrumbsTemp: List<Breadcrumb>? = null
        var userNote: String? = null
        var timestamp: String? = null
        var roomDbVersion = 0

        // When the decoder promises every element in descriptor order, indices 0 through 12 are
        // read in one pass without asking for indices, so each element, the note included, must
        // then be present.
        if (compositeDecoder.decodeSequentially()) { // sequential decoding protocol
            id = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0)
            deviceInstallId = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1)
            appVersion = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 2)
            appVersionCode = compositeDecoder.decodeIntElement(pluginGeneratedSerialDescriptor, 3)
            androidVersion = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 4)
            deviceModel = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 5)
            isFatal = compositeDecoder.decodeBooleanElement(pluginGeneratedSerialDescriptor, 6)
            stackTrace = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 7)
            errorMessage = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 8)
            breadcrumbsTemp = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 9, breadcrumbsSerializer, null)
            userNote = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 10, String.serializer(), null)
            timestamp = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 11)
            roomDbVersion = compositeDecoder.decodeIntElement(pluginGeneratedSerialDescriptor, 12)

        } else {
            // Otherwise elements arrive in whatever order the input holds them; the loop asks for
            // the next index and stores its value, so a scalar key repeated in the input keeps its
            // last value.
            while (localVar_isMutable) {
                // decodeElementIndex returns -1 once no elements remain, which ends the loop; any
                // index above 12 is rejected by the else branch.
                val localVar_element = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor)
                when (localVar_element) {
                    -1 -> {
                        localVar_isMutable = false
                    }
                    0 -> {
                        id = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0)
                    }
                    1 -> {
                        deviceInstallId = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1)
                    }
                    2 -> {
                        appVersion = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 2)
                    }
                    3 -> {
                        appVersionCode = compositeDecoder.decodeIntElement(pluginGeneratedSerialDescriptor, 3)
                    }
                    4 -> {
                        androidVersion = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 4)
                    }
                    5 -> {
                        deviceModel = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 5)
                    }
                    6 -> {
                        isFatal = compositeDecoder.decodeBooleanElement(pluginGeneratedSerialDescriptor, 6)

                    }
                    7 -> {
                        stackTrace = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 7)
                    }
                    8 -> {
                        errorMessage = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 8)
                    }
                    9 -> {
                        // The list read so far is passed back as previousValue, leaving to the
                        // decoder how a repeated breadcrumbs key combines with the earlier list.
                        breadcrumbsTemp = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 9, breadcrumbsSerializer, breadcrumbsTemp)
                    }
                    10 -> {
                        userNote = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 10, String.serializer(), userNote)
                    }
                    11 -> {
                        timestamp = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 11)
                    }
                    12 -> {
                        roomDbVersion = compositeDecoder.decodeIntElement(pluginGeneratedSerialDescriptor, 12)
                    }
                    else -> throw SerializationException("Unknown element index $localVar_element")

                }
            }
        }
        // Called after all elements are read and before the object is built, so the decoder has
        // consumed the whole structure even if construction then fails.
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor)
        // Named arguments make the constructor order independent of the element indices; each !!
        // throws a NullPointerException when that key was never seen, e.g. input missing
        // "stackTrace" fails here, while userNote passes through as null.
        return CrashReport(
            id = id!!,
            breadcrumbs = breadcrumbsTemp!!,
            timestamp = timestamp!!,
            userNote = userNote,
            deviceInstallId = deviceInstallId!!,
            appVersion = appVersion!!,
            appVersionCode = appVersionCode,
            androidVersion = androidVersion!!,
            deviceModel = deviceModel!!,
            isFatal = isFatal,
            stackTrace = stackTrace!!,
            errorMessage = errorMessage!!,
            roomDbVersion = roomDbVersion
        )
    }
}
