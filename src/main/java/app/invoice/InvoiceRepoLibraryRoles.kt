/*
 * Gathers several unrelated roles in one class, and every role keeps its state in the same six
 * untyped fields, cast to whatever type that role expects. The roles are: loading annotations and
 * constants of compiled classes from binary metadata, choosing tint colors and building drawables
 * for widgets, checking and building AEAD, streaming and event objects, and checking and
 * decrypting AES-CTR segments that carry an HMAC tag. The constructor or setters that filled the
 * fields decide which methods can run, because casting a field that holds another role's value
 * throws ClassCastException. Annotation lookups go from a load* entry point through
 * memberSignatureOf to a signature string, which findMemberAnnotations then looks up in memoized
 * per-class storage. For decryption, init must run on the stream header before any decryptSegment
 * call.
 */
package app.invoice

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.Log
import androidx.room.withTransaction
import aead.AeadParameters
import aead.AeadSetting
import annotationids.AnnotationIds
import annotations.ArgumentReader
import app.kiosk.analytics.Breadcrumbs
import app.invoice.errors.CustomerMismatch
import app.invoice.errors.CustomerNotFound
import app.invoice.errors.InvoiceCreationException
import app.invoice.errors.InvoiceIds
import app.invoice.errors.JobNotFound
import app.invoice.errors.MissingAccountId
import app.invoice.errors.MissingInvoiceNumber
import app.invoice.errors.MissingJobId
import app.invoice.errors.PreviewNumberNotAllowed
import app.repository.DepositRepository
import app.repository.InvoiceSyncHelper
import app.repository.JobDataAccess
import app.sync.SyncEngine
import app.telemetry.LogQueue
import backends.BackendRegistry
import binary.AnnotationStorage
import binary.BinarySourceElement
import binary.BinaryVersions
import binary.ConstantLoaders
import binary.MemberSignature
import binary.PropertyPart
import bytes.ByteSeq
import classids.ClassIds
import clocks.TimeSource
import colors.ColorMix
import com.example.ellevel.data.sync.enqueuePurchaseUpsert
import common.ClassFinder
import common.ClassLookup
import common.ColorLists
import common.KeyDerivation
import common.MemberSignatures
import common.MoneyMath
import common.PropertySignatures
import common.ProtoExtensions
import constants.ByteValue
import constants.ConstantValue
import constants.ConstantValues
import constants.ErrorValue
import constants.IntValue
import constants.LongValue
import constants.ShortValue
import constants.UnsignedValue
import descriptors.ClassLookups
import deserialization.AnnotationDeserializer
import deserialization.MissingClasses
import eventstore.EventStore
import events.EncodedPayload
import events.EventRecord
import factories.InstanceFactory
import functions.LoaderFunction
import guards.SyncGuard
import inject.InstanceSource
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.MessageDigest
import java.time.Instant
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import jvmproto.JvmExtensions
import jvmproto.PropertySignature
import jvmresolve.ClassDescriptors
import jvmresolve.MetadataVersion
import jvmresolve.SignatureResolver
import keys.MaterialType
import keys.PrefixVariant
import kinds.CallableKinds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import modules.ModuleRef
import nameresolve.BinaryVersion
import nameresolve.Flags
import nameresolve.NameResolver
import naming.ClassIdentity
import naming.SimpleName
import protobuf.ExtendableProto
import protobuf.ProtoMessage
import protometa.AnnotationProto
import protometa.ClassKindProto
import protometa.ConstructorProto
import protometa.EnumEntryProto
import protometa.FunctionProto
import protometa.PropertyProto
import protometa.TypeParameterProto
import protometa.TypeProto
import protometa.ValueParameterProto
import room.AppDatabase
import room.estimates.RalvaTraMaterialLineEntity
import room.estimates.RalvaTraTaskLineEntity
import room.finance.InvoiceEntity
import room.finance.InvoiceLineEntity
import room.finance.PurchaseEntity
import runtime.RuntimeAnnotationSource
import runtime.RuntimeClass
import runtime.RuntimeClassFinder
import serialization.AnnotationLoader
import serialization.ClassContainer
import serialization.ConstantLoader
import serialization.ProtoContainer
import signin.SignInDefaults
import specialannotations.SpecialAnnotations
import storage.MemoizedFunction
import stream.CtrHmacStreaming
import stream.EngineFactory
import stream.SegmentDecrypter
import streaming.HashType
import streaming.StreamingParameters
import timeprovider.TimeProvider
import typetable.TypeTable
import types.TypeRef
import unsigned.UnsignedTypes
import widget.DataHolder
import widget.DrawableStore
import widget.DrawableTint
import widget.ThemeColors
import descriptors.SourceRef

/**
 * The fields db, syncEngine, logQueue, depositRepo, jobDao and syncHelper are shared by all roles,
 * so their meaning depends on how this instance was built. For example, syncHelper is an int array
 * in tintListForDrawable, a MetadataVersion in the annotation loaders, a CtrHmacStreaming in init
 * and decryptSegment, and an Int in the parameter builders.
 */
class InvoiceRepo : KeySerialization, SegmentDecrypter, InstanceFactory, AnnotationLoader, ConstantLoader {

    /**
     * Stores the six arguments in declaration order, first to db through sixth to syncHelper, with
     * no checks. The caller must pass values whose types match the role it will use, since each
     * method casts the fields it reads.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?) {
        db = first
        syncEngine = second
        logQueue = third
        depositRepo = fourth
        jobDao = fifth
        syncHelper = sixth
    }

    /**
     * Fills the fields from sign-in data. syncEngine gets the required scopes, db and depositRepo
     * get the two texts, jobDao gets SignInDefaults.DEFAULT, and logQueue gets an unmodifiable
     * copy of the scopes; syncHelper is not assigned.
     */
    constructor(scopes: Set<*>?, primaryText: String?, secondaryText: String?) {
        // A null scope set becomes the shared empty set, so later readers of syncEngine and
        // logQueue never see null from this constructor.
        val requiredScopes: Set<*> = if (scopes == null) {
            Collections.EMPTY_SET
        } else {
            Collections.unmodifiableSet(scopes)
        }
        syncEngine = requiredScopes
        val optionalEntries: Map<*, *> = Collections.EMPTY_MAP
        db = primaryText
        depositRepo = secondaryText
        jobDao = SignInDefaults.DEFAULT
        // Copies the scopes into a new HashSet before wrapping it, so logQueue does not follow
        // later changes to the caller's set, while syncEngine is only a read-only view of that
        // set.
        val allScopes = HashSet<Any?>(requiredScopes)
        val iterator = optionalEntries.values.iterator()
        if (iterator.hasNext()) {
            iterator.next()!!.javaClass
            throw ClassCastException()
        }
        logQueue = Collections.unmodifiableSet(allScopes)
    }

    /**
     * Leaves every field unassigned here; the set*Size setters and direct field assignment are
     * then expected to fill them before one of the build* methods runs.
     */
    constructor()

    companion object {

        // Sets a color filter on a mutated copy of the drawable, so other drawables that share its
        // constant state keep their colors. A null mode falls back to DrawableTint.DEFAULT_MODE,
        // and the filter comes from DrawableStore while holding the DrawableTint class lock.
        @JvmStatic
        fun tintDrawable(drawable: Drawable, color: Int, mode: PorterDuff.Mode?) {
            val mutated = drawable.mutate()
            var tintMode = mode
            if (tintMode == null) {
                tintMode = DrawableTint.DEFAULT_MODE
            }
            val filter: PorterDuffColorFilter = synchronized(DrawableTint::class.java) {
                DrawableStore.colorFilter(color, tintMode)
            }
            mutated.colorFilter = filter
        }

        // Turns a raw annotation argument into a ConstantValue in the module held in logQueue. If
        // ConstantValues.create returns null for a value type it does not handle, the result is an
        // ErrorValue naming the argument, not an exception, so loading continues.
        @JvmStatic
        fun createConstantValue(loader: InvoiceRepo, name: SimpleName, value: Any?): ConstantValue {
            val constant = ConstantValues.create(loader.logQueue as ModuleRef, value)
            if (constant == null) {
                val message = "Unsupported annotation argument: $name"
                return ErrorValue(message)
            }
            return constant
        }

        // Linear search, so the cost grows with the array length; an empty array always gives
        // false.
        @JvmStatic
        fun containsId(ids: IntArray, id: Int): Boolean {
            for (candidate in ids) {
                if (candidate == id) {
                    return true
                }
            }
            return false
        }

        // Checks the pairing of output prefix and id requirement before building the key object.
        // RAW must come with a null idRequirement, and every other prefix must come with a
        // non-null one. For example, RAW with 5 throws, and a non-RAW prefix with null throws. The
        // type name is also turned into an ASCII byte sequence that is stored alongside it.
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun create(
            typeName: String,
            value: com.google.crypto.tink.shaded.protobuf.h,
            materialType: MaterialType,
            prefix: PrefixVariant,
            idRequirement: Int?
        ): InvoiceRepo {
            if (prefix == PrefixVariant.RAW) {
                if (idRequirement != null) {
                    throw GeneralSecurityException("Keys with output prefix type raw should not have an id requirement.")
                }
            } else if (idRequirement == null) {
                throw GeneralSecurityException("Keys with output prefix type different from raw should have an id requirement.")
            }
            val objectId: ByteSeq = ObjectIds.fromAscii(typeName)
            return InvoiceRepo(typeName, objectId, value, materialType, prefix, idRequirement)
        }

        // Builds a four-entry state list: disabled, pressed, focused, then the empty state set. A
        // ColorStateList returns the color of the first entry whose states match, so the empty set
        // must stay last as the catch-all that gives baseColor.
        @JvmStatic
        fun createButtonColors(context: Context, baseColor: Int): ColorStateList {
            val colors = IntArray(4)
            val highlight = ThemeColors.themeColor(context, 2130903134)
            colors[0] = ThemeColors.disabledThemeColor(context, 2130903132)
            val states = arrayOfNulls<IntArray>(4)
            states[0] = ThemeColors.DISABLED
            states[1] = ThemeColors.PRESSED
            // Pressed and focused both get the theme highlight composited over baseColor, so the
            // two states look the same.
            val pressedColor = ColorMix.composite(highlight, baseColor)
            states[2] = ThemeColors.FOCUSED
            val focusedColor = ColorMix.composite(highlight, baseColor)
            states[3] = ThemeColors.EMPTY
            colors[1] = pressedColor
            colors[2] = focusedColor
            colors[3] = baseColor
            @Suppress("UNCHECKED_CAST")
            return ColorStateList(states as Array<IntArray>, colors)
        }

        // Maps a constructor, function or property message to the member signature that annotation
        // storage is keyed by. It returns null when the signature cannot be resolved, so callers
        // treat null as having no annotations.
        @JvmStatic
        fun memberSignatureOf(
            proto: ProtoMessage,
            nameResolver: NameResolver,
            typeTable: TypeTable,
            kind: Int,
            requireField: Boolean
        ): MemberSignature? {
            if (proto is ConstructorProto) {
                val signature = SignatureResolver.constructorSignature(proto, nameResolver, typeTable)
                if (signature != null) {
                    return MemberSignatures.from(signature)
                }
            } else if (proto is FunctionProto) {
                val signature = SignatureResolver.methodSignature(proto, nameResolver, typeTable)
                if (signature != null) {
                    return MemberSignatures.from(signature)
                }
            } else if (proto is PropertyProto) {
                // For properties, kind is first turned into an ordinal. Ordinal 1 resolves the
                // property signature itself, 2 uses the getter's name and descriptor, and 3 uses
                // the setter's. Any other ordinal, or a message without a property signature
                // extension, ends in null.
                val extendable = proto as ExtendableProto
                val propertySignature =
                    ProtoExtensions.getOrNull(extendable, JvmExtensions.PROPERTY_SIGNATURE) as PropertySignature?
                if (propertySignature != null) {
                    val ordinal = CallableKinds.ordinalOf(kind)
                    if (ordinal == 1) {
                        return PropertySignatures.resolve(proto, nameResolver, typeTable, true, true, requireField)
                    }
                    if (ordinal == 2) {
                        // bit 4: the signature carries a getter
                        if ((propertySignature.presenceBits and 4) == 4) {
                            val getter = propertySignature.getter
                            val name = nameResolver.getString(getter.nameIndex)
                            val desc = nameResolver.getString(getter.descIndex)
                            return MemberSignature(name + desc)
                        }
                        return null
                    }
                    if (ordinal == 3) {
                        // bit 8: the signature carries a setter
                        if ((propertySignature.presenceBits and 8) == 8) {
                            val setter = propertySignature.setter
                            val name = nameResolver.getString(setter.nameIndex)
                            val desc = nameResolver.getString(setter.descIndex)
                            return MemberSignature(name + desc)
                        }
                        return null
                    }
                }
            }
            return null
        }

        // Builds a three-layer drawable from two drawable resources, each rendered as a square of
        // the given dimension. Layer ids are set to the platform background, secondaryProgress and
        // progress ids so that a lookup by id finds each layer.
        @JvmStatic
        fun createRatingLayers(store: DrawableStore, context: Context, dimenId: Int): LayerDrawable {
            val size = context.resources.getDimensionPixelSize(dimenId)
            val starDrawable = store.drawable(context, 2131165247)
            val emptyDrawable = store.drawable(context, 2131165248)
            val background: BitmapDrawable
            val progress: BitmapDrawable
            // A bitmap drawable that already has exactly the target size is reused; any other
            // drawable is drawn into a new ARGB_8888 bitmap of size by size. In the reuse case the
            // progress layer still gets its own BitmapDrawable over the same bitmap.
            if (starDrawable is BitmapDrawable && starDrawable.intrinsicWidth == size
                && starDrawable.intrinsicHeight == size
            ) {
                background = starDrawable
                progress = BitmapDrawable(background.bitmap)
            } else {
                val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                starDrawable.setBounds(0, 0, size, size)
                starDrawable.draw(canvas)
                background = BitmapDrawable(bitmap)
                progress = BitmapDrawable(bitmap)
            }
            // Repeating the tile horizontally makes the progress layer repeat the image across its
            // whole width instead of stretching one copy.
            progress.setTileModeX(Shader.TileMode.REPEAT)
            val secondary: BitmapDrawable
            if (emptyDrawable is BitmapDrawable && emptyDrawable.intrinsicWidth == size
                && emptyDrawable.intrinsicHeight == size
            ) {
                secondary = emptyDrawable
            } else {
                val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                emptyDrawable.setBounds(0, 0, size, size)
                emptyDrawable.draw(canvas)
                secondary = BitmapDrawable(bitmap)
            }
            val layers = LayerDrawable(arrayOf<Drawable>(background, secondary, progress))
            layers.setId(0, android.R.id.background)
            layers.setId(1, android.R.id.secondaryProgress)
            layers.setId(2, android.R.id.progress)
            return layers
        }
    }

    /**
     * Picks a tint list for a drawable resource id by checking fixed ids in a set order and
     * returns null for ids it does not know. Ids not matched directly are then looked up in the
     * int arrays held in syncEngine, jobDao and syncHelper, so this method only works on an
     * instance whose fields hold those arrays.
     */
    fun tintListForDrawable(context: Context, resId: Int): ColorStateList? {
        if (resId == 2131165204) {
            return ColorLists.get(context, 2131034133)
        }
        if (resId == 2131165250) {
            return ColorLists.get(context, 2131034136)
        }
        if (resId == 2131165249) {
            val states = arrayOfNulls<IntArray>(3)
            val colors = IntArray(3)
            val list = ThemeColors.themeColorList(context, 2130903140)
            // If the theme attribute resolves to a stateful list, its own disabled-state and
            // default colors are reused; otherwise the disabled color is derived from the theme
            // color. In both cases the checked state gets a separate theme color, and the empty
            // state set comes last as the fallback.
            if (list != null && list.isStateful) {
                states[0] = ThemeColors.DISABLED
                colors[0] = list.getColorForState(states[0], 0)
                states[1] = ThemeColors.CHECKED
                colors[1] = ThemeColors.themeColor(context, 2130903133)
                states[2] = ThemeColors.EMPTY
                colors[2] = list.defaultColor
            } else {
                states[0] = ThemeColors.DISABLED
                colors[0] = ThemeColors.disabledThemeColor(context, 2130903140)
                states[1] = ThemeColors.CHECKED
                colors[1] = ThemeColors.themeColor(context, 2130903133)
                states[2] = ThemeColors.EMPTY
                colors[2] = ThemeColors.themeColor(context, 2130903140)
            }
            @Suppress("UNCHECKED_CAST")
            return ColorStateList(states as Array<IntArray>, colors)
        }
        if (resId == 2131165192) {
            return createButtonColors(context, ThemeColors.themeColor(context, 2130903132))
        }
        if (resId == 2131165186) {
            return createButtonColors(context, 0)
        }
        if (resId == 2131165191) {
            return createButtonColors(context, ThemeColors.themeColor(context, 2130903130))
        }
        // The two ids in this check skip the array lookups and all share the color list returned
        // at the end of the method.
        if (resId != 2131165245 && resId != 2131165246) {
            if (containsId(syncEngine as IntArray, resId)) {
                return ThemeColors.themeColorList(context, 2130903135)
            }
            if (containsId(jobDao as IntArray, resId)) {
                return ColorLists.get(context, 2131034132)
            }
            if (containsId(syncHelper as IntArray, resId)) {
                return ColorLists.get(context, 2131034131)
            }
            if (resId == 2131165242) {
                return ColorLists.get(context, 2131034134)
            }
            return null
        }
        return ColorLists.get(context, 2131034135)
    }

    /**
     * True only for a nested class whose short name is Container, whose runtime class can be
     * found, and which carries the repeatable annotation. The loop goes through every declared
     * annotation, so extra annotations do not change the result.
     */
    fun isRepeatableContainer(classId: ClassIdentity): Boolean {
        if (classId.outerClassId() != null && classId.shortClassName().asString() == "Container") {
            val binaryClass = ClassFinder.find(db as RuntimeClassFinder, classId, syncHelper as MetadataVersion)
            if (binaryClass != null) {
                val klass: Class<*> = binaryClass.klass
                var found = false
                for (annotation in klass.declaredAnnotations) {
                    if (ClassIds.of(annotation.annotationClass.java) == AnnotationIds.REPEATABLE) {
                        found = true
                    }
                }
                if (found) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Creates the holder that collects the arguments of one annotation into result. The annotation
     * class descriptor is looked up across dependencies using the module in logQueue and the
     * missing-class handling in depositRepo, and a fresh map is attached for argument values.
     */
    fun annotationVisitor(classId: ClassIdentity, source: SourceRef, result: MutableList<Any?>): DataHolder {
        val descriptor = ClassLookups.findAcrossDependencies(
            logQueue as ModuleRef,
            classId,
            depositRepo as MissingClasses
        )
        val visitor = DataHolder(0)
        visitor.owner = this
        visitor.target = descriptor
        visitor.key = classId
        visitor.sink = result
        visitor.origin = source
        visitor.host = this
        visitor.store = HashMap<Any?, Any?>()
        return visitor
    }

    /**
     * Returns null for annotation classes listed in SpecialAnnotations.CLASS_IDS, and
     * loadClassAnnotations then skips those without reading their arguments.
     */
    fun annotationVisitorUnlessSpecial(
        classId: ClassIdentity,
        source: RuntimeAnnotationSource,
        result: MutableList<Any?>
    ): DataHolder? {
        if (SpecialAnnotations.CLASS_IDS.contains(classId)) {
            return null
        }
        return annotationVisitor(classId, source, result)
    }

    /**
     * Loads a property's compile-time constant or default value from the class file that holds it.
     * loader picks which value is read from the memoized class data, and kind selects the
     * signature through memberSignatureOf. The method returns null when the class, the signature
     * or the value is missing.
     */
    fun loadConstant(
        container: ProtoContainer,
        proto: PropertyProto,
        kind: Int,
        expectedType: TypeRef,
        loader: LoaderFunction
    ): Any? {
        var binaryClass: RuntimeClass? = ClassLookup.find(
            container,
            true,
            true,
            Flags.IS_CONST.get(proto.flags),
            SignatureResolver.isMovedFromCompanion(proto),
            db as RuntimeClassFinder,
            syncHelper as MetadataVersion
        )
        // If the lookup by container finds nothing, a class container may still name its binary
        // class through a BinarySourceElement source; any other source leaves binaryClass null.
        if (binaryClass == null) {
            if (container is ClassContainer) {
                val source = container.source as SourceRef
                val element: BinarySourceElement? = if (source is BinarySourceElement) {
                    source
                } else {
                    null
                }
                binaryClass = element?.binaryClass
            } else {
                binaryClass = null
            }
        }
        if (binaryClass != null) {
            val version: BinaryVersion = binaryClass.header.metadataVersion as MetadataVersion
            val minimum: BinaryVersion = BinaryVersions.FIELD_INITIALIZER_VERSION
            // requireField is true when the class metadata version is at least
            // FIELD_INITIALIZER_VERSION, and it is passed on to signature resolution.
            val requireField = version.isAtLeast(minimum.major, minimum.minor, minimum.patch)
            val signature = memberSignatureOf(
                proto,
                container.nameResolver as NameResolver,
                container.typeTable as TypeTable,
                kind,
                requireField
            )
            if (signature != null) {
                var constant = loader.invoke((syncEngine as MemoizedFunction).invoke(binaryClass), signature)
                if (constant != null) {
                    // When the expected type is unsigned, a signed Byte, Short, Int or Long
                    // constant is wrapped in UnsignedValue of the same width. Any other constant
                    // type is returned as loaded.
                    if (UnsignedTypes.isUnsigned(expectedType)) {
                        constant = constant as ConstantValue
                        if (constant is ByteValue) {
                            return UnsignedValue((constant.value as Number).toByte())
                        }
                        if (constant is ShortValue) {
                            return UnsignedValue((constant.value as Number).toShort())
                        }
                        if (constant is IntValue) {
                            return UnsignedValue((constant.value as Number).toInt())
                        }
                        if (constant is LongValue) {
                            return UnsignedValue((constant.value as Number).toLong())
                        }
                    }
                    return constant
                }
            }
        }
        return null
    }

    /**
     * Looks up annotations for the property itself or for its backing or delegate field, using the
     * same const and moved-from-companion flags that the class lookup uses for constants.
     */
    fun loadPropertyAnnotations(container: ProtoContainer, proto: PropertyProto, part: PropertyPart): List<Any?> {
        val typeTable = container.typeTable as TypeTable
        val nameResolver = container.nameResolver as NameResolver
        val isConst = Flags.IS_CONST.get(proto.flags)
        val isMoved = SignatureResolver.isMovedFromCompanion(proto)
        if (part == PropertyPart.PROPERTY) {
            val signature = PropertySignatures.resolveDefault(proto, nameResolver, typeTable, 40)
            if (signature != null) {
                return findMemberAnnotations(container, signature, true, false, isConst, isMoved)
            }
        } else {
            // The same field signature serves both field parts, so its name decides which part it
            // belongs to. A request for DELEGATE_FIELD only matches a signature containing
            // $delegate, and BACKING_FIELD only matches one without it; a mismatch gives an empty
            // list.
            val signature = PropertySignatures.resolveDefault(proto, nameResolver, typeTable, 48)
            if (signature != null &&
                signature.signature.contains("\$delegate", false) == (part == PropertyPart.DELEGATE_FIELD)
            ) {
                return findMemberAnnotations(container, signature, true, true, isConst, isMoved)
            }
        }
        return emptyList()
    }

    /**
     * Accepts only 16, 24 or 32 and stores the size in syncHelper, where buildAeadParameters reads
     * it as the AES key size.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setAesKeySize(size: Int) {
        if (size != 16 && size != 24 && size != 32) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                    Integer.valueOf(size)
                )
            )
        }
        syncHelper = size
    }

    /**
     * Requires at least 16 bytes and stores the size in db, which buildAeadParameters reads as the
     * HMAC key size.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setHmacKeySize(size: Int) {
        if (size < 16) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size in bytes %d; HMAC key must be at least 16 bytes",
                    Integer.valueOf(size)
                )
            )
        }
        db = size
    }

    /**
     * Accepts 12 to 16 bytes inclusive and stores the size in syncEngine for buildAeadParameters.
     */
    @Throws(GeneralSecurityException::class)
    fun setIvSize(size: Int) {
        if (size < 12 || size > 16) {
            throw GeneralSecurityException(
                String.format(
                    "Invalid IV size in bytes %d; IV size must be between 12 and 16 bytes",
                    Integer.valueOf(size)
                )
            )
        }
        syncEngine = size
    }

    /**
     * Only a lower bound of 10 is checked here; the upper bound depends on the hash type and is
     * checked later in buildAeadParameters. The value goes into logQueue.
     */
    @Throws(GeneralSecurityException::class)
    fun setTagSize(size: Int) {
        if (size < 10) {
            throw GeneralSecurityException(
                String.format(
                    "Invalid tag size in bytes %d; must be at least 10 bytes",
                    Integer.valueOf(size)
                )
            )
        }
        logQueue = size
    }

    /**
     * Deserializes every annotation stored in the type's JVM extension with the deserializer held
     * in jobDao. The list is pre-sized to the collection's size when known, and otherwise to 10.
     */
    override fun loadTypeAnnotations(proto: TypeProto, nameResolver: NameResolver): ArrayList<Any?> {
        val extension = proto.getExtension(JvmExtensions.TYPE_ANNOTATION)
        val annotations = extension as Iterable<*>
        val list = ArrayList<Any?>(if (annotations is Collection<*>) annotations.size else 10)
        for (annotation in annotations) {
            list.add((jobDao as AnnotationDeserializer).deserialize(annotation as AnnotationProto, nameResolver))
        }
        return list
    }

    override fun loadDefaultValue(container: ProtoContainer, proto: PropertyProto, expectedType: TypeRef): Any? {
        return loadConstant(container, proto, 3, expectedType, ConstantLoaders.DEFAULT_VALUE)
    }

    /**
     * Builds the signature key for one value parameter by adding "@" and the JVM parameter
     * position to the callable's signature. Callables without a resolvable signature give an empty
     * list.
     */
    override fun loadValueParameterAnnotations(
        container: ProtoContainer,
        callableProto: ProtoMessage,
        kind: Int,
        parameterIndex: Int,
        proto: ValueParameterProto
    ): List<Any?> {
        val nameResolver = container.nameResolver as NameResolver
        val typeTable = container.typeTable as TypeTable
        // The offset shifts the source parameter index to the JVM position. A function or property
        // with either receiver bit adds 1, an enum class constructor adds 2, and an inner class
        // constructor adds 1. For example, parameter 0 of an enum constructor is looked up as
        // "@2".
        var offset = 0
        val signature = memberSignatureOf(callableProto, nameResolver, typeTable, kind, false)
        if (signature != null) {
            if (callableProto is FunctionProto) {
                val bits = callableProto.presenceBits
                // 0x20 / 0x40: the callable has a receiver
                if ((bits and 0x20) == 32 || (bits and 0x40) == 64) {
                    offset = 1
                }
            } else if (callableProto is PropertyProto) {
                val bits = callableProto.presenceBits
                if ((bits and 0x20) == 32 || (bits and 0x40) == 64) {
                    offset = 1
                }
            } else {
                // Only constructors get past this point; any other message type throws
                // UnsupportedOperationException, and the container must then be a ClassContainer
                // for the cast below.
                if (callableProto !is ConstructorProto) {
                    throw UnsupportedOperationException("Unsupported message: " + callableProto.javaClass.toString())
                }
                val classContainer = container as ClassContainer
                if (classContainer.kind == ClassKindProto.ENUM_CLASS) {
                    offset = 2
                } else if (classContainer.isInner) {
                    offset = 1
                }
            }
            val index = parameterIndex + offset
            return findMemberAnnotations(container, MemberSignature(signature.signature + "@" + index))
        }
        return emptyList()
    }

    /**
     * Reads annotations straight from the runtime class's declared annotations. The container's
     * source must be a BinarySourceElement that has a class, or IllegalStateException is thrown
     * with the class id. Each annotation that is not special has its arguments read into the
     * returned list.
     */
    override fun loadClassAnnotations(container: ClassContainer): ArrayList<Any?> {
        val source = container.source as SourceRef
        val element: BinarySourceElement? = if (source is BinarySourceElement) {
            source
        } else {
            null
        }
        var binaryClass: RuntimeClass? = null
        if (element != null) {
            binaryClass = element.binaryClass
        }
        if (binaryClass == null) {
            throw IllegalStateException(
                ("Class for loading annotations is not found: " + container.classId.asSingleName()).toString()
            )
        }
        val list = ArrayList<Any?>(1)
        val klass: Class<*> = binaryClass.klass
        for (annotation in klass.declaredAnnotations) {
            val annotationClass = annotation.annotationClass.java
            val visitor = annotationVisitorUnlessSpecial(
                ClassIds.of(annotationClass),
                RuntimeAnnotationSource(annotation),
                list
            )
            if (visitor != null) {
                ArgumentReader.read(visitor, annotation, annotationClass)
            }
        }
        return list
    }

    /**
     * Kind 2 is sent to the property annotation path, and every other kind uses the member
     * signature directly. A signature that cannot be resolved gives an empty list.
     */
    override fun loadCallableAnnotations(container: ProtoContainer, proto: ProtoMessage, kind: Int): List<Any?> {
        if (kind == 2) {
            return loadPropertyAnnotations(container, proto as PropertyProto, PropertyPart.PROPERTY)
        }
        val signature = memberSignatureOf(
            proto,
            container.nameResolver as NameResolver,
            container.typeTable as TypeTable,
            kind,
            false
        ) ?: return emptyList()
        return findMemberAnnotations(container, signature)
    }

    /**
     * Enum entries are keyed by the entry name, "#", and the mapped descriptor of the enclosing
     * class.
     */
    override fun loadEnumEntryAnnotations(container: ProtoContainer, proto: EnumEntryProto): List<Any?> {
        val name = (container.nameResolver as NameResolver).getString(proto.nameIndex)
        val desc = ClassDescriptors.mapClass((container as ClassContainer).classId.asString())
        return findMemberAnnotations(container, MemberSignature(name + "#" + desc))
    }

    /**
     * Resolves each dependency from its field's source on every call and packs them, with a new
     * TimeSource, into a new DataHolder, so no instance is cached between calls.
     */
    override fun get(): Any? {
        val context = (db as InstanceSource).get() as Context
        val backends = (syncEngine as InstanceSource).get() as BackendRegistry
        val eventStore = (logQueue as InstanceSource).get() as EventStore
        val timeProvider = (depositRepo as TimeProvider).get() as TimeProvider
        val executor = (jobDao as InstanceSource).get() as Executor
        val guard = (syncHelper as InstanceSource).get() as SyncGuard
        val clock = TimeSource(7)
        val holder = DataHolder(0)
        holder.host = context
        holder.store = backends
        holder.owner = eventStore
        holder.target = timeProvider
        holder.key = executor
        holder.sink = guard
        holder.origin = clock
        return holder
    }

    /**
     * Puts the entry into the map held in jobDao and overwrites an earlier value under the same
     * key. It throws if that map has not been set, so the map must be assigned before any metadata
     * is added.
     */
    fun addMetadata(key: String, value: String) {
        @Suppress("UNCHECKED_CAST")
        val metadata = jobDao as HashMap<String, String>?
            ?: throw IllegalStateException("Property \"autoMetadata\" has not been set")
        metadata.put(key, value)
    }

    override fun loadPropertyConstant(container: ProtoContainer, proto: PropertyProto, expectedType: TypeRef): Any? {
        return loadConstant(container, proto, 2, expectedType, ConstantLoaders.PROPERTY_CONSTANT)
    }

    /**
     * Prepares decryption of one stream from its header. The header must have exactly the expected
     * length, and its first byte must equal that length. The rest of the header holds a salt of
     * keySize bytes and then a 7-byte nonce prefix. It also replaces db, syncEngine, logQueue and
     * depositRepo with the keys, cipher and MAC that decryptSegment uses.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun init(header: ByteBuffer, aad: ByteArray) {
        if (header.remaining() != (syncHelper as CtrHmacStreaming).headerLength()) {
            throw InvalidAlgorithmParameterException("Invalid header length")
        }
        if (header.get().toInt() != (syncHelper as CtrHmacStreaming).headerLength()) {
            throw GeneralSecurityException("Invalid ciphertext")
        }
        jobDao = ByteArray(7)
        val salt = ByteArray((syncHelper as CtrHmacStreaming).keySize)
        header.get(salt)
        header.get(jobDao as ByteArray)
        val streaming = syncHelper as CtrHmacStreaming
        // HKDF output is split into keys. The first keySize bytes form the AES key, and the next
        // 32 bytes form the MAC key. For keySize 16, 48 bytes are derived: bytes 0 to 15 for AES
        // and 16 to 47 for the MAC.
        val length = streaming.keySize + 32
        val keyMaterial = KeyDerivation.derive(streaming.hkdfAlgorithm, streaming.keyMaterial, salt, aad, length)
        val aesParams = syncHelper as CtrHmacStreaming
        db = SecretKeySpec(keyMaterial, 0, aesParams.keySize, "AES")
        val macParams = syncHelper as CtrHmacStreaming
        syncEngine = SecretKeySpec(keyMaterial, macParams.keySize, 32, macParams.macAlgorithm)
        logQueue = EngineFactory.CIPHER.engine.getInstance("AES/CTR/NoPadding") as Cipher
        val hmacParams = syncHelper as CtrHmacStreaming
        val macFactory = EngineFactory.MAC
        val macAlgorithm = hmacParams.macAlgorithm
        depositRepo = macFactory.engine.getInstance(macAlgorithm) as Mac
    }

    override fun loadReceiverAnnotations(container: ProtoContainer, proto: ProtoMessage, kind: Int): List<Any?> {
        val signature = memberSignatureOf(
            proto,
            container.nameResolver as NameResolver,
            container.typeTable as TypeTable,
            kind,
            false
        )
        if (signature != null) {
            return findMemberAnnotations(container, MemberSignature(signature.signature + "@0"))
        }
        return emptyList()
    }

    override fun loadBackingFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<Any?> {
        return loadPropertyAnnotations(container, proto, PropertyPart.BACKING_FIELD)
    }

    /**
     * Checks and decrypts one segment. The last tagSize bytes of the remaining ciphertext are the
     * tag, and the HMAC covers the segment nonce followed by the body. The tag is compared before
     * any decryption runs, so a mismatch throws without writing plaintext.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun decryptSegment(ciphertext: ByteBuffer, segmentNr: Int, lastSegment: Boolean, plaintext: ByteBuffer) {
        val position = ciphertext.position()
        val nonce = CtrHmacStreaming.nonceForSegment(
            syncHelper as CtrHmacStreaming,
            jobDao as ByteArray,
            segmentNr,
            lastSegment
        )
        val remaining = ciphertext.remaining()
        val tagSize = (syncHelper as CtrHmacStreaming).tagSize
        if (remaining < tagSize) {
            throw GeneralSecurityException("Ciphertext too short")
        }
        // end is the absolute index where the tag starts. For example, with position 0, 100 bytes
        // remaining and a 16-byte tag, end is 84: the body is bytes 0 to 83 and the tag is bytes
        // 84 to 99. Duplicates share the content but keep their own limit and position.
        val end = remaining - tagSize + position
        val body = ciphertext.duplicate()
        (body as Buffer).limit(end)
        val tagBuffer = ciphertext.duplicate()
        (tagBuffer as Buffer).position(end)
        (depositRepo as Mac).init(syncEngine as SecretKeySpec)
        (depositRepo as Mac).update(nonce)
        (depositRepo as Mac).update(body)
        // The full MAC output is cut to tagSize bytes before the comparison, and
        // MessageDigest.isEqual compares the whole arrays without stopping at the first differing
        // byte.
        val computedTag = Arrays.copyOf((depositRepo as Mac).doFinal(), (syncHelper as CtrHmacStreaming).tagSize)
        val expectedTag = ByteArray((syncHelper as CtrHmacStreaming).tagSize)
        tagBuffer.get(expectedTag)
        // After a match, the ciphertext limit is moved to end so that the cipher reads only the
        // body, never the tag.
        if (!MessageDigest.isEqual(expectedTag, computedTag)) {
            throw GeneralSecurityException("Tag mismatch")
        }
        (ciphertext as Buffer).limit(end)
        // CTR mode runs the same keystream for both directions
        (logQueue as Cipher).init(Cipher.ENCRYPT_MODE, db as SecretKeySpec, IvParameterSpec(nonce))
        (logQueue as Cipher).doFinal(ciphertext, plaintext)
    }

    override fun loadDelegateFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<Any?> {
        return loadPropertyAnnotations(container, proto, PropertyPart.DELEGATE_FIELD)
    }

    override fun loadTypeParameterAnnotations(proto: TypeParameterProto, nameResolver: NameResolver): ArrayList<Any?> {
        val extension = proto.getExtension(JvmExtensions.TYPE_PARAMETER_ANNOTATION)
        val annotations = extension as Iterable<*>
        val list = ArrayList<Any?>(if (annotations is Collection<*>) annotations.size else 10)
        for (annotation in annotations) {
            list.add((jobDao as AnnotationDeserializer).deserialize(annotation as AnnotationProto, nameResolver))
        }
        return list
    }

    /**
     * Checks that all six streaming settings are present and consistent before building the
     * parameters. It reads syncHelper as the key size, db as the derived key size, syncEngine and
     * logQueue as hash types, depositRepo as the tag size, and jobDao as the segment size.
     */
    @Throws(GeneralSecurityException::class)
    fun buildStreamingParameters(): StreamingParameters {
        if (syncHelper as Int? == null) {
            throw GeneralSecurityException("keySizeBytes needs to be set")
        }
        val derivedKeySize = db as Int?
            ?: throw GeneralSecurityException("derivedKeySizeBytes needs to be set")
        if (syncEngine as HashType? == null) {
            throw GeneralSecurityException("hkdfHashType needs to be set")
        }
        if (logQueue as HashType? == null) {
            throw GeneralSecurityException("hmacHashType needs to be set")
        }
        if (depositRepo as Int? == null) {
            throw GeneralSecurityException("hmacTagSizeBytes needs to be set")
        }
        if (jobDao as Int? == null) {
            throw GeneralSecurityException("ciphertextSegmentSizeBytes needs to be set")
        }
        val derived: Int = derivedKeySize
        var maxTagSize = 32
        // The derived key size must be 16 or 32, and the key size must be at least as large, so a
        // 32-byte derived key with a 16-byte key fails.
        if (derived != 16 && (db as Int) != 32) {
            throw GeneralSecurityException("derivedKeySizeBytes needs to be 16 or 32, not " + (db as Int?))
        }
        if ((syncHelper as Int) < (db as Int)) {
            throw GeneralSecurityException(
                "keySizeBytes needs to be at least derivedKeySizeBytes, i.e., " + (db as Int?)
            )
        }
        val segmentSize = jobDao as Int
        val derivedSize = db as Int
        // The segment must exceed tag plus derived key plus 8 bytes. For example, with a 16-byte
        // derived key and a 32-byte tag, a 56-byte segment throws and 57 passes.
        if (segmentSize <= (depositRepo as Int) + derivedSize + 8) {
            val derivedForMessage = db as Int
            throw GeneralSecurityException(
                "ciphertextSegmentSizeBytes needs to be at least derivedKeySizeBytes + hmacTagSizeBytes + 9, i.e., " +
                    ((depositRepo as Int) + derivedForMessage + 9)
            )
        }
        // maxTagSize becomes 20 for SHA1, stays 32 for SHA256, and becomes 64 for SHA512. Any
        // other HMAC hash gets 0, so every tag size fails the range check below.
        val hmacHashType = logQueue as HashType?
        val sha1Max = if (hmacHashType == HashType.SHA1) 20 else 0
        if (hmacHashType != HashType.SHA256) {
            maxTagSize = sha1Max
        }
        if (hmacHashType == HashType.SHA512) {
            maxTagSize = 64
        }
        if ((depositRepo as Int) < 10 || (depositRepo as Int) > maxTagSize) {
            throw GeneralSecurityException(
                "hmacTagSize must be in range [10, " + maxTagSize + "], but is " + (depositRepo as Int?)
            )
        }
        return StreamingParameters(
            syncHelper as Int?,
            db as Int?,
            syncEngine as HashType?,
            logQueue as HashType?,
            depositRepo as Int?,
            jobDao as Int?
        )
    }

    /**
     * Collects the names of every missing required field before throwing, so one error lists them
     * all. syncHelper is passed to the record without a check and may be null.
     */
    fun buildEvent(): EventRecord {
        var missing: String = if (db as String? == null) {
            " transportName"
        } else {
            ""
        }
        if (syncEngine as EncodedPayload? == null) {
            missing = missing + " encodedPayload"
        }
        if (logQueue as Long? == null) {
            missing = missing + " eventMillis"
        }
        if (depositRepo as Long? == null) {
            missing = missing + " uptimeMillis"
        }
        if (jobDao as HashMap<*, *>? == null) {
            missing = missing + " autoMetadata"
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return EventRecord(
            db as String?,
            syncHelper as Int?,
            syncEngine as EncodedPayload?,
            logQueue as Long?,
            depositRepo as Long?,
            jobDao as HashMap<*, *>?
        )
    }

    /**
     * Checks AEAD settings filled by the set*Size setters plus the hash type in depositRepo and
     * the variant in jobDao. It then bounds the tag size by the chosen hash's digest length: 20
     * for SHA1, 28 for SHA224, 32 for SHA256, 48 for SHA384 and 64 for SHA512. For example, SHA256
     * with a 33-byte tag throws.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAeadParameters(): AeadParameters {
        if (syncHelper as Int? == null) {
            throw GeneralSecurityException("AES key size is not set")
        }
        if (db as Int? == null) {
            throw GeneralSecurityException("HMAC key size is not set")
        }
        if (syncEngine as Int? == null) {
            throw GeneralSecurityException("iv size is not set")
        }
        val tagSize = logQueue as Int?
            ?: throw GeneralSecurityException("tag size is not set")
        if (depositRepo as AeadSetting? == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if (jobDao as AeadSetting? == null) {
            throw GeneralSecurityException("variant is not set")
        }
        val tagBytes: Int = tagSize
        val hashType = depositRepo as AeadSetting?
        if (hashType == AeadSetting.SHA1) {
            if (tagBytes > 20) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize)
                )
            }
        } else if (hashType == AeadSetting.SHA224) {
            if (tagBytes > 28) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize)
                )
            }
        } else if (hashType == AeadSetting.SHA256) {
            if (tagBytes > 32) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize)
                )
            }
        } else if (hashType == AeadSetting.SHA384) {
            if (tagBytes > 48) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize)
                )
            }
        } else {
            if (hashType != AeadSetting.SHA512) {
                throw GeneralSecurityException("unknown hash type; must be SHA1, SHA224, SHA256, SHA384 or SHA512")
            }
            if (tagBytes > 64) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize)
                )
            }
        }
        // The variant in jobDao is passed before the hash type in depositRepo, in the order the
        // constructor takes them.
        return AeadParameters(
            syncHelper as Int?,
            db as Int?,
            syncEngine as Int?,
            logQueue as Int?,
            jobDao as AeadSetting?,
            depositRepo as AeadSetting?
        )
    }

    /**
     * Shared lookup for all member annotation loaders. It finds the class file for the container,
     * falling back to a class container's binary source, and takes its memoized annotation storage
     * from syncEngine. It then returns the list stored under the exact signature string, or an
     * empty list when the class or the entry is missing.
     */
    fun findMemberAnnotations(
        container: ProtoContainer,
        signature: MemberSignature,
        property: Boolean = false,
        field: Boolean = false,
        isConst: Boolean? = null,
        isMoved: Boolean = false
    ): List<Any?> {
        var binaryClass: RuntimeClass? = ClassLookup.find(
            container,
            property,
            field,
            isConst,
            isMoved,
            db as RuntimeClassFinder,
            syncHelper as MetadataVersion
        )
        if (binaryClass == null) {
            if (container is ClassContainer) {
                val source = container.source as SourceRef
                val element: BinarySourceElement? = if (source is BinarySourceElement) {
                    source
                } else {
                    null
                }
                binaryClass = element?.binaryClass
            } else {
                binaryClass = null
            }
        }
        if (binaryClass != null) {
            // The memoized function in syncEngine builds the storage for each class once and
            // reuses it for later signatures of the same class.
            val storage = (syncEngine as MemoizedFunction).invoke(binaryClass) as AnnotationStorage
            @Suppress("UNCHECKED_CAST")
            val list = storage.memberAnnotations.get(signature) as List<Any?>?
            if (list != null) {
                return list
            }
        }
        return emptyList()
    }
}
