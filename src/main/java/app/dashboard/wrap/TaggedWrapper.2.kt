package app.dashboard.wrap

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Region
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Parcel
import android.util.Log

import androidx.profileinstaller.ProfileInstallReceiver

import animation.FloatTransformer

import binding.ValueSwapper

import bitmaps.BitmapUtils

import builtins.ClassMapper

import callbacks.IndexListener

import choice.OptionList

import clocks.ElapsedClock

import dashboard.DashboardButton

import descriptors.ClassNode

import emoji.EmojiLoader

import emojistate.FixedState
import emojistate.LoadCallback

import eventstore.EventStoreImpl
import eventstore.SchemaHelper
import eventstore.StoreConfig

import factory.InstanceFactory

import gmscommon.ParcelablePayload

import graph.NeighborSource

import imagecache.CacheKey
import imagecache.CachedValue
import imagecache.LayeredCache
import imagecache.StrongCache
import imagecache.WeakEntry

import imageloader.ImageLoaderCore
import imageloader.LoadListener

import imagerequest.ImageLoadRequest
import imagerequest.LoadOptions
import imagerequest.SuccessfulResult

import imagesize.PixelDimension
import imagesize.ScaleMode
import imagesize.TargetSize

import imagesource.LoadSource

import imageutil.SizeRules

import interceptor.ChainState

import java.lang.ref.WeakReference
import java.util.UUID

import keying.KeyFactory

import motion.FloatCurve

import platform.ModernHandler

import profiling.InstallDiagnostics

import provide.InstanceProvider

import remoteapi.RemoteService
import remoteapi.RequestPayload
import remoteapi.Requester
import remoteapi.ResultCallback
import remoteapi.ServiceClient

import room.dashboard.DashboardButtonDao
import room.dashboard.DashboardButtonEntity

import runtime.Host
import runtime.ReadableState
import runtime.StateFactory

import sizing.ScaleMath

import sorting.EntryComparator

import sqlitebridge.DatabaseConnection
import sqlitebridge.RawQuery

import sqlitedriver.Connection
import sqlitedriver.ConnectionFactory

import sqlitesupport.BindableQuery
import app.db.OpenHelper
import sqlitesupport.Program

import tasks.CompletionSource

import telemetry.TelemetryClient
import telemetry.TelemetryService

import textfield.DelegatingHandler
import textfield.SeparatorLayout

import textinput.OffsetMap

import timing.TimeSource

import tracking.TrackedItem

// TaggedWrapper's kinds other than the dashboard buttons' repository (kind 26, in TaggedWrapper.kt):
// copies of library internals (Coil's image loader and memory cache, androidx.sqlite's bridge,
// profileinstaller's receiver and more) over interfaces and classes that no file defines.
class TaggedWrapper : IndexListener, NeighborSource, StrongCache, FloatCurve, OffsetMap, InstallDiagnostics,
    ValueSwapper, ConnectionFactory, BindableQuery, InstanceFactory {

    constructor(requester: Requester, payload: RequestPayload) {
        this.kind = 22
        this.delegate = payload
    }


    constructor(openHelper: OpenHelper) {
        this.kind = 24
        this.delegate = openHelper
    }

    constructor(text: String, handler: DelegatingHandler) {
        this.kind = 14
        this.delegate = DelegatingHandler(11, handler)
    }

    constructor(loader: ImageLoaderCore, transformer: FloatTransformer) {
        this.kind = 7
        this.delegate = loader
    }

    constructor(item: TrackedItem) {
        this.kind = 13
        // Held weakly, so this wrapper does not keep the item alive.
        this.delegate = WeakReference(item)
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> this.delegate = Region()
            21 -> this.delegate = if (Build.VERSION.SDK_INT >= 28) ModernHandler() else TimeSource(16)
            else -> this.delegate = HashSet<Any?>()
        }
    }

    override fun neighbors(node: Any): Iterable<*> {
        val mapper = this.delegate as ClassMapper
        // Supertypes whose head does not resolve to a ClassNode are dropped. The mapped class is
        // preferred, with the class itself as the fallback.
        val supertypes = (node as ClassNode).typeConstructor().supertypes()
        return supertypes
            .mapNotNull { type ->
                val classNode = (type as TypeRef).typeHead().declaration()?.original() as? ClassNode
                var mapped: ClassNode? = null
                if (classNode != null) {
                    mapped = mapper.mapClass(classNode)
                    if (mapped == null) {
                        mapped = classNode
                    }
                }
                mapped
            }
    }

    override fun put(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>) {
        val weakCache = this.delegate as weakcache.WeakBitmapCache
        val size = BitmapUtils.allocationSize(bitmap)
        weakCache.put(key, bitmap, extras, size)
    }

    override fun blend(first: Float, second: Float): Float {
        return 0f
    }

    override fun lookup(key: CacheKey): CachedValue? {
        return null
    }

    override fun transform(value: Float): Float {
        return (this.delegate as FloatTransformer).transform(value)
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResult(code: Int, data: Any?) {
        var str = ""
        when (code) {
            1 -> str = "RESULT_INSTALL_SUCCESS"
            2 -> str = "RESULT_ALREADY_INSTALLED"
            3 -> str = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> str = "RESULT_NOT_WRITABLE"
            5 -> str = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> str = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> str = "RESULT_IO_EXCEPTION"
            8 -> str = "RESULT_PARSE_EXCEPTION"
            10 -> str = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> str = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        // Codes 6, 7 and 8 carry a Throwable in data and are logged as errors. Codes not listed
        // log an empty message. The code is forwarded to the receiver in every case.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", str)
        }
        (this.delegate as ProfileInstallReceiver).setResultCode(code)
    }

    override fun get(): Any? {
        when (this.kind) {
            1 -> {
                val wallClock = TimeSource(7)
                val monotonicClock = ElapsedClock(7)
                // Kind 1 builds the store from a SchemaHelper produced by a nested wrapper of the
                // other kind.
                val schema = (this.delegate as TaggedWrapper).get() as SchemaHelper
                return EventStoreImpl(wallClock, monotonicClock, StoreConfig.DEFAULT, schema)
            }

            else -> {
                val context = (this.delegate as InstanceProvider).get() as Context
                return SchemaHelper(4, context, "com.google.android.datatransport.events")
            }
        }
    }

    override fun open(fileName: String): Connection {
        val openHelper = this.delegate as OpenHelper
        val database = openHelper.openDatabase()
        return DatabaseConnection(database)
    }

    /**
     * Maps a displayed offset back to the raw text by removing the separators counted before it.
     * With firstSeparator 2, secondSeparator 4 and maxLength 8: 1 stays 1, 3 becomes 2, 6 becomes
     * 4, and 12 clamps to 8.
     */
    override fun toOriginal(offset: Int): Int {
        val layout = this.delegate as SeparatorLayout
        if (offset <= layout.firstSeparator - 1) {
            return offset
        }
        val secondLimit = layout.secondSeparator - 1
        if (offset <= secondLimit) {
            return offset - 1
        }
        val maxLength = layout.maxLength
        return if (offset > maxLength + 1) maxLength else offset - 2
    }

    override fun bindTo(program: Program) {
        val query = this.delegate as RawQuery
        val length = query.bindingTypes.size
        // SQLite bind positions start at 1, so slot 0 of each binding array is never read. Type
        // codes other than 1 to 5 bind nothing.
        for (index in 1 until length) {
            when (query.bindingTypes[index]) {
                1 -> program.bindLong(query.longBindings[index], index)
                2 -> program.bindDouble(query.doubleBindings[index], index)
                3 -> program.bindString(index, query.stringBindings[index]!!)
                4 -> program.bindBlob(query.blobBindings[index]!!, index)
                5 -> program.bindNull(index)
            }
        }
    }

    override fun onIndex(index: Int) {}

    override fun swap(target: Any?, newValue: Any?): Any? {
        val value = newValue as String
        val optionList = this.delegate as OptionList
        val offsetField = optionList.indexField
        // The field stores the option's list index plus offset, and the previous value is turned
        // back into a string by removing that offset. A value missing from options stores offset -
        // 1, because indexOf returns -1.
        val previous = offsetField.accessor.exchange(target, optionList.options.indexOf(value) + offsetField.offset) as Int?
        return previous?.let { optionList.options[it - offsetField.offset] as String }
    }

    fun sendRequest(client: Any?, completion: Any?) {
        when (this.kind) {
            18 -> {
                val telemetryClient = client as TelemetryClient
                val source = completion as CompletionSource
                val service = telemetryClient.getService() as TelemetryService
                val payload = this.delegate as ParcelablePayload?
                val parcel = Parcel.obtain()
                // The parcel carries the interface token, a 0 or 1 presence flag, and then the
                // payload only when the flag is 1.
                parcel.writeInterfaceToken(service.descriptor)
                if (payload == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    payload.writeToParcel(parcel, 0)
                }
                try {
                    // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed. The parcel is
                    // recycled even if transact throws, and the task is completed only after
                    // transact returns.
                    service.remote.transact(1, parcel, null, 1)
                } finally {
                    parcel.recycle()
                }
                source.task.complete(null)
            }

            else -> {
                val serviceClient = client as ServiceClient
                val source = completion as CompletionSource
                val callback = ResultCallback(source)
                val service = serviceClient.getService() as RemoteService
                val payload = this.delegate as RequestPayload
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.descriptor)
                // The callback binder delivers the remote result to source.
                parcel.writeStrongBinder(callback)
                parcel.writeInt(1)
                payload.writeToParcel(parcel, 0)
                parcel.writeStrongBinder(null)
                service.transactOneWay(parcel, 2)
            }
        }
    }

    fun requireHost() {
        (this.delegate as Host).javaClass
    }

    override fun getSql(): String {
        return (this.delegate as RawQuery).sql
    }

    fun getCachedValue(request: ImageLoadRequest, key: CacheKey, size: TargetSize, scale: ScaleMode): CachedValue? {
        if (!request.memoryPolicy.readEnabled) {
            return null
        }
        val layeredCache = (this.delegate as ImageLoaderCore).memoryCacheLazy.value as LayeredCache?
        var cached: CachedValue? = null
        if (layeredCache != null) {
            // The strong cache is checked first. The weak cache is searched only on a miss.
            cached = layeredCache.strongCache.lookup(key)
            if (cached == null) {
                val weakCache = layeredCache.weakCache
                // Entries are read under the weak cache's own lock, so this lookup and cleanUp see
                // the same list.
                synchronized(weakCache) {
                    val entries = (weakCache.entries as LinkedHashMap<Any?, Any?>)[key] as ArrayList<*>?
                    cached = null
                    if (entries != null) {
                        val count = entries.size
                        for (index in 0 until count) {
                            val entry = entries[index] as WeakEntry
                            // Entries whose bitmap has been collected are skipped. The first entry
                            // with a live bitmap wins.
                            val bitmap = entry.bitmapRef.get() as Bitmap?
                            val candidate = if (bitmap != null) CachedValue(bitmap, entry.extras) else null
                            if (candidate != null) {
                                cached = candidate
                                break
                            }
                        }
                        // The counter is read before it is incremented, so cleanUp runs once ten
                        // lookups that found entries have already been counted.
                        if (weakCache.operationsSinceCleanUp++ >= 10) {
                            weakCache.cleanUp()
                        }
                    }
                }
            }
        }
        val value = cached ?: return null
        val bitmap = value.bitmap
        val config = bitmap.config
        val isValid = run {
            // A hardware bitmap is reused only if the request allows hardware. A null config
            // counts as ARGB_8888, which is not hardware.
            if (!BitmapUtils.isHardware(config ?: Bitmap.Config.ARGB_8888) || request.allowHardware) {
                val isSampled = value.extras["coil#is_sampled"] as? Boolean ?: false
                // An ORIGINAL request accepts only a bitmap that was not sampled.
                if (size == TargetSize.ORIGINAL) {
                    return@run !isSampled
                }
                // A key that records a transformation size matches only a request for that same
                // size.
                val transformationSize = key.extras["coil#transformation_size"] as String?
                if (transformationSize != null) {
                    return@run transformationSize == size.toString()
                }
                val width = bitmap.width
                val height = bitmap.height
                val widthDimension = size.width
                // An undefined target dimension becomes Integer.MAX_VALUE, which never limits the
                // size check.
                val dstWidth = if (widthDimension is PixelDimension) widthDimension.px else Integer.MAX_VALUE
                val heightDimension = size.height
                val dstHeight = if (heightDimension is PixelDimension) heightDimension.px else Integer.MAX_VALUE
                val multiplier = ScaleMath.multiplier(width, height, dstWidth, dstHeight, scale)
                val allowInexactSize = SizeRules.allowsInexactSize(request)
                if (allowInexactSize) {
                    // The multiplier is capped at 1.0, so a smaller bitmap is never treated as
                    // fitting by scaling it up. For example, with a multiplier of 0.5, a width of
                    // 400 and a target width of 200, the gap is 0 and the bitmap is accepted.
                    val downsampleMultiplier = if (multiplier > 1.0) 1.0 else multiplier
                    if (Math.abs(dstWidth - (downsampleMultiplier * width)) <= 1.0 ||
                        Math.abs(dstHeight - (downsampleMultiplier * height)) <= 1.0
                    ) {
                        return@run true
                    }
                } else if ((dstWidth == Integer.MIN_VALUE || dstWidth == Integer.MAX_VALUE ||
                            Math.abs(dstWidth - width) <= 1) &&
                    (dstHeight == Integer.MIN_VALUE || dstHeight == Integer.MAX_VALUE ||
                            Math.abs(dstHeight - height) <= 1)
                ) {
                    return@run true
                }
                // Otherwise the bitmap is rejected if an exact size would need scaling, or if a
                // sampled bitmap would need enlarging.
                !(multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && isSampled)
            } else {
                false
            }
        }
        if (isValid) {
            return value
        }
        return null
    }

    fun loadedState(): ReadableState {
        val emojiLoader = EmojiLoader.instance()
        // When loading has already finished (state 1), a fixed true is returned. Otherwise a false
        // state is returned and LoadCallback updates it later.
        if (emojiLoader.loadState() == 1) {
            return FixedState(true)
        }
        val state = StateFactory.mutableOf(false)
        emojiLoader.onInitialized(LoadCallback(state, this@TaggedWrapper))
        return state
    }

    /**
     * Moves an offset in the raw text past the two inserted separators. With firstSeparator 2,
     * secondSeparator 4 and maxLength 8: 1 stays 1, 3 becomes 4, 8 becomes 10, and 9 clamps to 10.
     */
    override fun toTransformed(offset: Int): Int {
        val layout = this.delegate as SeparatorLayout
        if (offset < layout.firstSeparator) {
            return offset
        }
        if (offset < layout.secondSeparator) {
            return offset + 1
        }
        val maxLength = layout.maxLength
        return if (offset <= maxLength) offset + 2 else maxLength + 2
    }

    fun read(key: String): String? {
        val preferences = this.delegate as SharedPreferences
        // The contains check returns null for an absent key instead of the "" default.
        return if (!preferences.contains(key)) null else preferences.getString(key, "")
    }

    fun newCacheKey(request: ImageLoadRequest, data: Any?, options: LoadOptions, listener: LoadListener): CacheKey? {
        val transformations = request.transformations as List<*>
        val keyers = (this.delegate as ImageLoaderCore).components.keyers as List<*>
        val count = keyers.size
        var index = 0
        var base: String?
        while (true) {
            if (index >= count) {
                base = null
                break
            }
            val entry = keyers[index] as Pair<*, *>
            val keyer = entry.first as KeyFactory?
            if ((entry.second as Class<*>).isAssignableFrom(data!!.javaClass)) {
                base = (keyer as KeyFactory).key(data, options)
                if (base != null) {
                    break
                }
            }
            index++
        }
        // Without a base key there is no cache key, so the memory cache is skipped.
        if (base == null) {
            return null
        }
        val parameterMap = request.parameters.entryMap as Map<*, *>
        val extras: Map<String, String>
        if (parameterMap.isEmpty()) {
            extras = emptyMap()
        } else {
            extras = LinkedHashMap()
            val iterator = parameterMap.entries.iterator()
            // Any parameter entry ends in a ClassCastException.
            if (iterator.hasNext()) {
                iterator.next().value!!.javaClass
                throw ClassCastException()
            }
        }
        if (transformations.isEmpty() && extras.isEmpty()) {
            return CacheKey(base, emptyMap<String, String>())
        }
        val map = extras.toMutableMap()
        if (transformations.isNotEmpty()) {
            // Any transformation entry ends in a ClassCastException.
            if (transformations.size > 0) {
                transformations[0]!!.javaClass
                throw ClassCastException()
            }
            // Records the target size so getCachedValue only matches transformed bitmaps of that
            // size.
            map["coil#transformation_size"] = options.size.toString()
        }
        return CacheKey(base, map)
    }

    fun write(key: String, value: String) {
        (this.delegate as SharedPreferences)
            .edit()
            .putString(key, value)
            .apply()
    }

    fun remove(key: String) {
        (this.delegate as SharedPreferences)
            .edit()
            .remove(key)
            .apply()
    }

    companion object {
        @JvmStatic
        fun newResult(chain: ChainState?, request: ImageLoadRequest, key: CacheKey, value: CachedValue): SuccessfulResult {
            val drawable = BitmapDrawable(request.context.resources, value.bitmap)
            val extras = value.extras
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            // A null chain means isPlaceholderCached is false.
            val isPlaceholderCached = chain != null && chain.isPlaceholderCached
            return SuccessfulResult(
                drawable,
                request,
                LoadSource.MEMORY_CACHE,
                key,
                diskCacheKey,
                isSampled,
                isPlaceholderCached
            )
        }
    }
}
