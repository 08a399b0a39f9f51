/*
 * Builds Kotlin reflection ClassId values from slash-separated strings or a top-level FqName, with
 * an order-keeping merge of collections and a filter into a new T7.f_2.
 */
package app.util

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * Returns mergedSet when collection is empty and collection itself when mergedSet is null; a
 * LinkedHashSet mergedSet is grown in place and returned, any other is copied first.
 */
fun <T> mergeCollections(mergedSet: Collection<T>?, collection: Collection<T>): Collection<T>? {
    if(collection.isEmpty()) return mergedSet
    if(mergedSet == null) return collection
    val newSet = (mergedSet as? LinkedHashSet<T>) ?: LinkedHashSet(mergedSet)
    newSet.addAll(collection)
    return newSet
}

fun parseClassId(string: String, local: Boolean): ClassId {
    val index = string.indexOf('`')
    // Only slashes before the first backtick split off the package, so "a/b/C" gives package a.b
    // and class C.
    val lastSlash = string.lastIndexOf("/", if(index != -1) index else string.length)
    val packageName = if (lastSlash == -1)
        ""
    else
        string.substring(0, lastSlash).replace('/', '.')

    val cn = string.substring(lastSlash + 1).replace("`", "")
    return ClassId(FqName(packageName), FqName(cn), local)
}

fun filterKnown(list: ArrayList<*>): T7.f_2<D7.p_2> {
    val result = T7.f_2<D7.p_2>()
    for (element in list) {
        val item = element as D7.p_2?
        if (item != null && item !== D7.o_2.b) {
            result.add(item)
        }
    }
    return result
}

fun toClassId(topLevelFqName: FqName): ClassId = ClassId(topLevelFqName.parent(), topLevelFqName.shortName())
