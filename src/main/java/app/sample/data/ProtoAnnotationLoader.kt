/*
 * Holds two untyped fields, source and delegate, whose meaning depends on which constructor built
 * the instance, and the methods cast them to the types they need. When source is a
 * SerializerProtocol and delegate is an AnnotationDeserializer, the load methods read annotation
 * lists from protobuf extensions and turn each entry into a descriptor through
 * deserializeAnnotation. The other methods read the same two fields in other ways: as an event
 * store and transport context, a span wrapper and span factory, a LiveData and future pair, a
 * string-to-id map and counter, a Room database and insert adapter, or a dispatcher. A method
 * called on an instance built for a different role throws ClassCastException, or
 * NullPointerException when the field is null.
 */
@file:Suppress("UNCHECKED_CAST")

package app.sample.data

import android.database.sqlite.SQLiteDatabase
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import app.annotations.AnnotationDescriptor
import app.builders.EventBuilder
import app.common.GroupEntries
import app.common.getExtensionOrNull
import app.cursors.EventCursorReader
import app.descriptors.ModuleDescriptor
import app.deserialization.AnnotationLoader
import app.deserialization.CallableKind
import app.deserialization.ClassContainer
import app.deserialization.ConstantLoader
import app.deserialization.ProtoContainer
import app.emoji.EmojiCallback
import app.emoji.EmojiGlyph
import app.emoji.EmojiSpan
import app.emoji.SpannableWrapper
import app.events.EventMetadata
import app.events.EventStore
import app.events.PersistedEvent
import app.events.StoreFunction
import app.futures.SettableFuture
import app.metadata.MetadataCursorReader
import app.names.NameResolver
import app.naming.Name
import app.proto.ProtoAnnotation
import app.proto.ProtoAnnotationValue
import app.proto.ProtoConstructor
import app.proto.ProtoEnumEntry
import app.proto.ProtoFunction
import app.proto.ProtoProperty
import app.proto.ProtoType
import app.proto.ProtoTypeParameter
import app.proto.ProtoValueParameter
import app.protobuf.ProtoMessage
import app.runtime.GroupCursor
import app.serialization.SerializerProtocol
import app.signatures.Signature
import app.spans.SpanFactory
import app.storage.PutValueBlock
import app.store.KeyBlock
import app.store.ValueStore
import app.tasks.CompletionListener
import app.tasks.Task
import app.tasks.TaskKey
import app.tooling.ChildrenSource
import app.transport.TransportContext
import app.ui4.OperationState
import app.util.ListFactory
import app.util.TypeDescriptor
import app.widgets.AnchorItem
import app.work.Operation
import app.work.OperationFailure
import app.work.OperationSuccess
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ProtoAnnotationLoader : AnnotationLoader, ConstantLoader, EmojiCallback, StoreFunction, CompletionListener,
    ChildrenSource, ValueStore, Operation {
    /**
     * First slot of state; its type depends on the constructor, and applySpan fills it lazily when
     * it is still null.
     */
    @JvmField
    var source: Any? = null

    /**
     * Second slot of state, paired with source; addPoint can replace it with a larger array, so a
     * reference to the old array held elsewhere stops receiving values.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Leaves both fields null; applySpan is the only method that assigns source after
     * construction, and nothing here assigns delegate.
     */
    constructor() {
    }

    /**
     * The protocol supplies the extension keys read from each proto, and the deserializer built
     * from the module and class resolver turns annotations and constant values into descriptors.
     */
    constructor(module: ModuleDescriptor, classes: ClassResolver, protocol: SerializerProtocol) {
        source = protocol
        delegate = AnnotationDeserializer(module, classes)
    }

    /**
     * Stores both values as given with no type checks, so a wrong type shows up only at the first
     * cast inside a method.
     */
    constructor(o: Any?, o1: Any?) {
        source = o
        delegate = o1
    }

    /**
     * Code 13 pairs an empty anchor list with five NaN slots for addPoint, code 14 pairs LiveData
     * with a future for updateState, and any other code sets up the map and counter used by
     * getOrCreateId, whose first id is 0.
     */
    constructor(kind: Int) {
        when (kind) {
            13 -> {
                source = ArrayList<AnchorItem>()
                delegate = FloatArray(5) { Float.NaN }
            }
            14 -> {
                source = MutableLiveData<OperationState>()
                delegate = SettableFuture()
                // Runs after both fields are set because updateState casts them.
                updateState(Operation.IN_PROGRESS)
            }
            else -> {
                source = ConcurrentHashMap<String, Int>()
                delegate = AtomicInteger(0)
            }
        }
    }

    override fun loadTypeParameterAnnotations(
        proto: ProtoTypeParameter,
        nameResolver: NameResolver
    ): ArrayList<AnnotationDescriptor> {
        // An absent extension yields null, which becomes an empty list, so a proto without
        // annotations returns an empty ArrayList.
        val annotations = proto.getExtension((source as SerializerProtocol).typeParameterAnnotation)
            as List<ProtoAnnotation>? ?: emptyList()
        return annotations.mapTo(ArrayList(annotations.size)) { deserializeAnnotation(it, nameResolver) }
    }

    /**
     * Reads one page of events for a transport context and attaches their metadata; the input must
     * be the SQLiteDatabase to query.
     */
    override fun apply(input: Any?): Any? {
        val store = source as EventStore
        val transportContext = delegate as TransportContext
        val database = input as SQLiteDatabase
        val events = ArrayList<PersistedEvent>()
        // When the context has no id, the events query is skipped and the list stays empty.
        val contextId = EventStore.getTransportContextId(database, transportContext)
        if (contextId != null) {
            // The row limit is the store's configured page size, so at most that many events are
            // read per call; the reader appends each row to events.
            EventStore.tryWithCursor(
                database.query(
                    "events",
                    arrayOf("_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                        "code", "inline"),
                    "context_id = ?", arrayOf(contextId.toString()), null, null, null,
                    store.config.pageSize.toString()
                ),
                EventCursorReader(store, events, transportContext, 17)
            )
        }
        // The metadata reader fills this with a set of name-value entries for each event id.
        val metadata = HashMap<Long, Set<EventMetadata>>()
        // Builds the clause inline from the numeric ids, separated by commas; for ids 3, 5 and 9
        // it reads event_id IN (3,5,9).
        val builder = StringBuilder("event_id IN (")
        for (i in 0 until events.size) {
            builder.append(events[i].id)
            if (i < events.size - 1) {
                builder.append(',')
            }
        }
        builder.append(')')
        EventStore.tryWithCursor(
            database.query("event_metadata", arrayOf("event_id", "name", "value"), builder.toString(), null,
                null, null, null),
            MetadataCursorReader(metadata)
        )
        // Replaces events in place through the iterator, so the returned list keeps the query
        // order and events without metadata stay as read.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            val id = event.id
            if (!metadata.containsKey(id)) {
                continue
            }
            // Metadata is added through a builder, and the event is rebuilt under the same id and
            // transport context.
            val eventBuilder: EventBuilder = event.event.toBuilder()
            for (entry in metadata[id]!!) {
                eventBuilder.addMetadata(entry.name, entry.value)
            }
            iterator.set(PersistedEvent(id, event.transportContext, eventBuilder.build()))
        }
        return events
    }

    override fun loadAnnotationDefault(container: ProtoContainer, proto: ProtoProperty, expectedType: TypeDescriptor): Any? {
        return null
    }

    override fun loadCallableAnnotations(
        container: ProtoContainer,
        callableProto: ProtoMessage,
        kind: CallableKind,
        parameterIndex: Int,
        proto: ProtoValueParameter
    ): List<AnnotationDescriptor> {
        // Reads the parameter-annotation extension from the value parameter proto and resolves
        // names through the container.
        val annotations = proto.getExtension((source as SerializerProtocol).parameterAnnotation)
            as List<ProtoAnnotation>? ?: emptyList()
        return annotations.map { deserializeAnnotation(it, container.nameResolver) }
    }

    override fun loadAnnotationsOnContainer(container: ClassContainer): ArrayList<AnnotationDescriptor> {
        val annotations = container.classProto.getExtension((source as SerializerProtocol).classAnnotation)
            as List<ProtoAnnotation>? ?: emptyList()
        return annotations.mapTo(ArrayList(annotations.size)) { deserializeAnnotation(it, container.nameResolver) }
    }

    override fun loadCallableAnnotationsByKind(
        container: ProtoContainer,
        proto: ProtoMessage,
        kind: CallableKind
    ): List<AnnotationDescriptor> {
        val protocol = source as SerializerProtocol
        // The extension key depends on the message type; a property proto also needs the kind to
        // choose between the property, its getter and its setter, and any other kind or message
        // type throws IllegalStateException.
        val annotations = when (proto) {
            is ProtoConstructor -> proto.getExtension(protocol.constructorAnnotation)
            is ProtoFunction -> proto.getExtension(protocol.functionAnnotation)
            is ProtoProperty -> when (kind) {
                CallableKind.PROPERTY -> proto.getExtension(protocol.propertyAnnotation)
                CallableKind.PROPERTY_GETTER -> proto.getExtension(protocol.propertyGetterAnnotation)
                CallableKind.PROPERTY_SETTER -> proto.getExtension(protocol.propertySetterAnnotation)
                else -> throw IllegalStateException("Unsupported callable kind with property proto")
            }
            else -> throw IllegalStateException("Unknown message: $proto")
        } as List<ProtoAnnotation>? ?: emptyList()
        return annotations.map { deserializeAnnotation(it, container.nameResolver) }
    }

    override fun loadEnumEntryAnnotations(container: ProtoContainer, proto: ProtoEnumEntry): List<AnnotationDescriptor> {
        val annotations = proto.getExtension((source as SerializerProtocol).enumEntryAnnotation)
            as List<ProtoAnnotation>? ?: emptyList()
        return annotations.map { deserializeAnnotation(it, container.nameResolver) }
    }

    /**
     * Returns the wrapper that applySpan creates, or null before any span is applied; the nullable
     * cast lets null through.
     */
    override fun getUnderlyingNode(): Any? {
        return source as SpannableWrapper?
    }

    override fun getChildrenForIndex(index: Int?): List<Any?> {
        // The source is asked with a null index; the given index goes only to the group entries.
        val list = (source as ChildrenSource).getChildrenForIndex(null)
        val reader = delegate as GroupCursor
        val parent = reader.parent
        // With a negative parent no group entries are built, and the source's children are
        // returned alone.
        if (parent < 0) {
            return list
        }
        // Entries for the parent group, sized by its group size, come before the source's children
        // in the result.
        return GroupEntries.of(reader, index, parent, reader.groupSize(reader.groups, parent)) + list
    }

    override fun loadPropertyConstant(container: ProtoContainer, proto: ProtoProperty, expectedType: TypeDescriptor): Any? {
        // A property without a compile-time value extension returns null instead of a constant.
        val value = proto.getExtensionOrNull((source as SerializerProtocol).compileTimeValue) as ProtoAnnotationValue?
            ?: return null
        // Converts the stored value into a constant of the expected type, using the container's
        // name resolver.
        return (delegate as AnnotationDeserializer).resolveValue(expectedType, value, container.nameResolver)
    }

    override fun applySpan(sequence: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean {
        // When bit value 4 is set in the glyph flags, no span is added and true is returned.
        if ((glyph.flags and 4) > 0) {
            return true
        }
        // Created on the first span: a Spannable input is wrapped as is and any other sequence is
        // first copied into a SpannableString; later calls add spans to this same wrapper and
        // ignore their sequence argument.
        if (source == null) {
            source = SpannableWrapper(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        // fails when no span factory is set
        delegate as SpanFactory
        // The span covers start up to end, and EXCLUSIVE_EXCLUSIVE keeps text later inserted at
        // either edge out of it.
        val span = EmojiSpan(glyph)
        (source as SpannableWrapper).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    /**
     * A function proto is accepted with any kind, a property proto only with the three property
     * kinds, and any other message throws; source must still be a SerializerProtocol.
     */
    override fun loadReceiverAnnotations(container: ProtoContainer, proto: ProtoMessage, kind: CallableKind): List<AnnotationDescriptor> {
        if (proto is ProtoFunction) {
            source as SerializerProtocol
        } else {
            if (proto !is ProtoProperty) {
                throw IllegalStateException("Unknown message: $proto")
            }
            if (kind != CallableKind.PROPERTY && kind != CallableKind.PROPERTY_GETTER &&
                kind != CallableKind.PROPERTY_SETTER
            ) {
                throw IllegalStateException("Unsupported callable kind with property proto for receiver annotations: $kind")
            }
            source as SerializerProtocol
        }
        // the protocol holds no receiver annotations
        return emptyList<ProtoAnnotation>().map { deserializeAnnotation(it, container.nameResolver) }
    }

    override fun loadPropertyBackingFieldAnnotations(container: ProtoContainer, proto: ProtoProperty): List<AnnotationDescriptor> {
        source as SerializerProtocol
        // the protocol holds no backing field annotations
        return emptyList<ProtoAnnotation>().map { deserializeAnnotation(it, container.nameResolver) }
    }

    /**
     * Removes the finished task's entry from the deserializer's pending map, using the key held in
     * source.
     */
    override fun onComplete(task: Task) {
        ((delegate as AnnotationDeserializer).pending as MutableMap<Any?, Any?>).remove(source as TaskKey)
    }

    override fun loadPropertyDelegateFieldAnnotations(container: ProtoContainer, proto: ProtoProperty): List<AnnotationDescriptor> {
        source as SerializerProtocol
        // the protocol holds no delegate field annotations
        return emptyList<ProtoAnnotation>().map { deserializeAnnotation(it, container.nameResolver) }
    }

    override fun loadTypeAnnotations(proto: ProtoType, nameResolver: NameResolver): ArrayList<AnnotationDescriptor> {
        // Like type-parameter annotations, these resolve names with the given resolver rather than
        // a container's.
        val annotations = proto.getExtension((source as SerializerProtocol).typeAnnotation)
            as List<ProtoAnnotation>? ?: emptyList()
        return annotations.mapTo(ArrayList(annotations.size)) { deserializeAnnotation(it, nameResolver) }
    }

    /**
     * Keeps the anchor list and the value array in step: the value for the n-th item is stored at
     * index n - 1.
     */
    fun addPoint(item: AnchorItem, value: Float) {
        val list = source as ArrayList<AnchorItem>
        list.add(item)
        // Grows only once the list outgrows the array, adding two spare slots; with the initial
        // five slots the sixth item copies the array to length 8, and Arrays.copyOf fills the new
        // slots with 0.0 rather than NaN.
        if ((delegate as FloatArray).size < list.size) {
            val grown = Arrays.copyOf(delegate as FloatArray, list.size + 2)
            delegate = grown
        }
        (delegate as FloatArray)[list.size - 1] = value
    }

    companion object {
        @JvmStatic
        fun wrapList(list: List<*>): ListFactory {
            // Empty input maps to the shared EMPTY instance instead of a new wrapper.
            if (list.isEmpty()) {
                return ListFactory.EMPTY
            }
            return ListFactory(list)
        }
    }

    /**
     * Gives each key a stable id taken from the counter, in the order keys are first requested.
     */
    fun getOrCreateId(key: String): Int {
        val current = source as ConcurrentHashMap<String, Int>
        // Lock-free fast path for keys that already have an id.
        val existing = current[key]
        if (existing != null) {
            return existing
        }
        val id: Int
        synchronized(current) {
            // Checked again under the lock, because another thread may store this key between the
            // first lookup and entering the block; without this check, two threads could each take
            // a counter value and return different ids for the same key.
            val stored = current[key]
            if (stored != null) {
                id = stored
            } else {
                id = (delegate as AtomicInteger).getAndIncrement()
                current.putIfAbsent(key, id)
            }
        }
        return id
    }

    fun getLongPreference(key: String): Long? {
        val db = source as RoomDatabase
        // Declares one bound argument; the key is bound at index 1 because SQLite argument indices
        // start at 1.
        val statement = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        statement.bindString(1, key)
        // Throws when called inside a suspending transaction, where this blocking query is not
        // allowed.
        db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(db, statement, false, null)
        try {
            // Returns null both when no row matches and when the row's long_value is NULL.
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            // The finally block closes the cursor and releases the pooled statement even when
            // reading throws.
            cursor.close()
            statement.release()
        }
    }

    fun insertInTransaction(preference: Preference) {
        val db = source as RoomDatabase
        db.assertNotSuspendingTransaction()
        // The transaction is marked successful only after insert returns; if insert throws,
        // endTransaction runs without that mark and the insert is rolled back.
        db.beginTransaction()
        try {
            (delegate as PreferenceInsertAdapter).insert(preference)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun deserializeAnnotation(proto: ProtoAnnotation, nameResolver: NameResolver): AnnotationDescriptor {
        // Each annotation-list load method sends every annotation through here, so delegate must
        // be the AnnotationDeserializer.
        return (delegate as AnnotationDeserializer).deserialize(proto, nameResolver)
    }

    /**
     * postValue hands the state to the main thread, so this can be called from any thread; a
     * success state completes the future, a failure fails it with its throwable, and any other
     * state leaves it pending.
     */
    fun updateState(state: OperationState) {
        (source as MutableLiveData<OperationState>).postValue(state)
        if (state is OperationSuccess) {
            (delegate as SettableFuture).set(state)
            return
        }
        if (state is OperationFailure) {
            (delegate as SettableFuture).setException(state.throwable)
        }
    }

    suspend fun refreshSource(key: String, value: String) {
        // Runs the put block on the dispatcher held in delegate and suspends until that block
        // finishes.
        withContext(delegate as CoroutineDispatcher, PutValueBlock(this, key, value, null))
    }

    suspend fun refreshSourceByName(key: String) {
        // Runs the key block on the same dispatcher and suspends until it finishes.
        withContext(delegate as CoroutineDispatcher, KeyBlock(this, key, null, 1))
    }

    fun getAccessorMethodName(name: Name, desc: String): MemberVisitor {
        val signature = Signature(name.asString() + desc)
        return MemberVisitor(this, signature)
    }
}
