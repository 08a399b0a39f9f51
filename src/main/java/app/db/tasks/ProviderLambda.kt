/*
 * Wraps one captured value as a no-argument function whose behavior is chosen by _classId, so one
 * class serves many call sites. invoke casts _classVal to the type its branch expects, then either
 * returns a result or runs a side effect and falls through to return Unit. A _classVal of the
 * wrong type for its id fails with a ClassCastException. The largest branch, 2, lists the class
 * path roots and opens each jar it finds as a zip file system by parsing the jar's central
 * directory.
 */
package app.db.tasks

import A4.M0_2
import Q0.R0
import Y.O3_2
import Y.S4_2
import Y.U1_2
import Y.a3_2
import Y.l5_2
import android.app.RemoteAction
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.util.F3_2
import v.I0_2

@Suppress("LambdaLastParameter")
class ProviderLambda(
    val _classId: Int,
    val _classVal: Any
) : () -> Any? {

    /**
     * Uses id 24, so invoke calls the M0_2 value and returns true.
     */
    constructor(value: M0_2, r0: R0) : this(24, value)

    @Suppress("LambdaLastParameter", "UNCHECKED_CAST", "KotlinConstantConditions")
    override fun invoke(): Any? {
        // Any id outside 0 to 28 falls into the else branch, which expects a Y1.j_2.
        when (_classId) {
            0 -> {
                val e = this._classVal as DisappearingItemsAnimator
                // Does nothing when the animator has no activeNode; DisappearingItemsLayout
                // creates each DisappearingItem with ProviderLambda(0, animator).
                e.activeNode?.let { P0.k_2.k(it) }
            }

            1 -> {
                val d = _classVal as b0.f0_2

                d.f(System.currentTimeMillis())
            }

            2 -> {
                val e = this._classVal as E8.f_2

                val listResources = e.h
                val system = e.i

                // Class path directories.
                val directoryRoots = Collections.list(
                    listResources.getResources("")
                ).mapNotNull { resource ->
                    if (resource.protocol == "file") {
                        // Only file-protocol roots become directory entries, each paired with the
                        // file system e.i; roots with other protocols are skipped.
                        system to X4.g_2.h(File(resource.toURI()))
                    } else {
                        null
                    }
                }

                // Class path jars, each opened as a zip file system.
                val jarRoots = Collections.list(
                    listResources.getResources("META-INF/MANIFEST.MF")
                ).mapNotNull { resource ->
                    val location = resource.toString()

                    // A manifest URL such as jar:file:/lib/a.jar!/META-INF/MANIFEST.MF passes;
                    // substring(4, end) then keeps file:/lib/a.jar, which is turned into a File
                    // and then a path.
                    if (!location.startsWith("jar:file:")) {
                        return@mapNotNull null
                    }

                    val end = location.indexOf("!")

                    if (end == -1) {
                        return@mapNotNull null
                    }

                    val zipPath = X4.g_2.h(File(URI.create(location.substring(4, end))))
                    val fileHandle = system.k0(zipPath)

                    val zipFileSystem = try {
                        // Scanning starts 22 bytes before the end and moves back one byte at a
                        // time, at most 65536 bytes; for a 100-byte file it starts at 78 and the
                        // last offset tried is 0.
                        var scanOffset = fileHandle.size() - 22

                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=${fileHandle.size()}")
                        }

                        val stopOffset = maxOf(scanOffset - 65536L, 0L)
                        lateinit var source: D8.E_2
                        var diskNumber = 0
                        var centralDirectoryDisk = 0
                        var entryCount = 0L
                        var totalEntryCount = 0L

                        // Scan backwards for the end of central directory record.
                        while (true) {
                            source = D8.b_2.c(fileHandle.j(scanOffset))
                            try {
                                // On a match the loop breaks with source still open, so the fields
                                // below and the later reads continue from it; the source for any
                                // other offset is closed before moving back.
                                if (source.o() == 101010256) {
                                    // Masking with 0xFFFF keeps the low 16 bits, so a value read
                                    // as -1 becomes 65535.
                                    diskNumber = source.e0().toInt() and 0xFFFF
                                    centralDirectoryDisk = source.e0().toInt() and 0xFFFF
                                    entryCount = (source.e0().toInt() and 0xFFFF).toLong()
                                    totalEntryCount = (source.e0().toInt() and 0xFFFF).toLong()
                                    break
                                }
                            } catch (t: Throwable) {
                                source.close()
                                throw t
                            }
                            source.close()
                            scanOffset -= 1L

                            if (scanOffset < stopOffset) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }

                        // commentSize is declared outside the try so the zip64 record below can
                        // reuse it.
                        var commentSize = 0
                        var record = try {
                            // Archives whose two entry counts differ, or whose disk numbers are
                            // not zero, are refused.
                            if (entryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                                throw IOException("unsupported zip: spanned")
                            }

                            source.skip(4L)

                            // The 32-bit value is masked to a non-negative long.
                            val centralDirectoryOffset = source.o().toLong() and 0xFFFFFFFFL
                            commentSize = source.e0().toInt() and 0xFFFF

                            E8.d_2(entryCount, centralDirectoryOffset, commentSize).also {
                                source.f0(commentSize.toLong())
                            }
                        } catch (t: Throwable) {
                            source.close()
                            throw t
                        }
                        source.close()

                        // A zip64 locator replaces the record with the zip64 one.
                        val locatorOffset = scanOffset - 20
                        // The locator is read 20 bytes before the record found above; at offset 0
                        // or below it is not looked for, and unless its first int equals the
                        // expected constant, the 32-bit record stays.
                        if (locatorOffset > 0L) {
                            D8.b_2.c(fileHandle.j(locatorOffset)).use { locator ->
                                if (locator.o() == 117853008) {
                                    val locatorDisk = locator.o()
                                    val zip64RecordOffset = locator.d0()

                                    // The int after the record offset must be 1 and the locator
                                    // disk must be 0, otherwise the archive is refused as spanned.
                                    if (locator.o() != 1 || locatorDisk != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }

                                    D8.b_2.c(fileHandle.j(zip64RecordOffset)).use { zip64Source ->
                                        val signature = zip64Source.o()

                                        // A wrong value at the recorded offset raises an
                                        // IOException naming both values as formatted by E8.b_2.c.
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected ${E8.b_2.c(101075792)} but was ${E8.b_2.c(signature)}"
                                            )
                                        }

                                        zip64Source.skip(12L)

                                        val zip64Disk = zip64Source.o()
                                        val zip64CentralDirectoryDisk = zip64Source.o()
                                        val zip64EntryCount = zip64Source.d0()

                                        // The two 64-bit entry counts are read in turn and must
                                        // agree, and both disk numbers must be zero.
                                        if (zip64EntryCount != zip64Source.d0() || zip64Disk != 0 || zip64CentralDirectoryDisk != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }

                                        zip64Source.skip(8L)

                                        val zip64CentralDirectoryOffset = zip64Source.d0()
                                        // The zip64 entry count and directory offset replace the
                                        // earlier record; the comment size is carried over.
                                        record = E8.d_2(zip64EntryCount, zip64CentralDirectoryOffset, commentSize)
                                    }
                                }
                            }
                        }

                        val entries = ArrayList<E8.g_2>()

                        D8.b_2.c(fileHandle.j(record.b)).use { directory ->
                            var index = 0L
                            val count = record.a

                            while (index < count) {
                                val entry = E8.b_2.d(directory)

                                // Every entry's h must lie before the central directory offset b,
                                // or the whole jar fails.
                                if (entry.h >= record.b) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                // Entries are kept only when X5.b_2.f accepts their a value; the
                                // others are read and dropped.
                                if (X5.b_2.f(entry.a)) {
                                    entries.add(entry)
                                }

                                index += 1L
                            }
                        }

                        D8.N_2(zipPath, system, E8.b_2.b(entries))
                    } catch (t: Throwable) {
                        try {
                            fileHandle.close()
                        } catch (closeError: Throwable) {
                            t.addSuppressed(closeError)
                        }
                        throw t
                    }

                    // After a successful build, errors while closing the handle are ignored.
                    try {
                        fileHandle.close()
                    } catch (ignored: Throwable) {
                    }

                    zipFileSystem to E8.f_2.k
                }

                // Directory roots come first, then jar roots, each in the order getResources
                // returned them.
                return directoryRoots + jarRoots
            }

            3 -> {
                return this._classVal as v0.c_2
            }

            4 -> {
                val h = this._classVal as G.i_2
                h.U(h.T.not())
            }

            5 -> {
                return this._classVal as a1.g_2
            }

            6 -> return I.z0_2(this._classVal as I0_2, 0.0F)

            7 -> return (this._classVal as I.f0_2).d()

            8 -> {
                val g = this._classVal as m1.k_2

                return m1.j_2(
                    g.c()
                )
            }

            9 -> {
                val j = this._classVal as A3.f0_2
                val subject = j.invoke() as File

                // A file without the preferences_pb extension makes check throw
                // IllegalStateException with this message; otherwise its absolute form is
                // returned.
                check(subject.extension == "preferences_pb") {
                    "File extension for file: $subject does not match required extension for " +
                            "Preferences file: preferences_pb"
                }

                return subject.absoluteFile
            }

            10 -> {
                val k = this._classVal as P.d_2

                return k.U()
            }

            11 -> {
                return (this._classVal as L.g_2).close()
            }

            12 -> {
                val l = this._classVal as RemoteAction

                N.t_2.b(l)
            }

            13 -> {
                val m = this._classVal as N2.j_2

                return m.x.value as W2.i_2
            }

            14 -> {
                val n = this._classVal as O.j_2

                return if (n.t_3) O.h.b(n) else L.c_2.b
            }

            15 -> {
                val o = this._classVal as O2.e_2

                return O2.e_2.a(o)
            }

            16 -> {
                val p = this._classVal as R.m_2

                // Looks the service up through the context of p.e, which must be a View or the
                // cast throws.
                return (p.e as View).context.getSystemService("input_method") as InputMethodManager
            }

            17 -> {
                val q = this._classVal as R.u_2

                // Passing false creates a connection that is not a full editor.
                return BaseInputConnection(
                    q.a,
                    false
                )
            }

            18 -> {
                val r = this._classVal as R3.P_2

                return b0.s_2.r(r)
            }

            19 -> {
                val s = (this._classVal) as S.q_2
                s.J = null
                // After J is cleared, m, l and k are called in that order on the same node, and
                // true is returned.
                P0.k_2.m(s)
                P0.k_2.l(s)
                P0.k_2.k(s)
                return true
            }

            20 -> {
                val t = this._classVal as S.u_2

                t.E = null
                // Same sequence as id 19, applied to field E of an S.u_2.
                P0.k_2.m(t)
                P0.k_2.l(t)
                P0.k_2.k(t)
                return true
            }

            21 -> {
                // Returns the captured value unchanged.
                return this._classVal
            }

            22 -> {
                val u = this._classVal as Y.x0_2
                // launch does not suspend, so invoke falls through to return Unit without waiting
                // for the coroutine.
                u.B0().launch(block = A3.D0_2(u, null, 12) as suspend CoroutineScope.() -> Unit)
            }

            23 -> {
                val d = this._classVal as U1_2

                // A null density value makes this throw IllegalArgumentException instead of
                // returning null.
                return (d.c.value as m1.c_2?)?.e0(
                    O3_2.a
                ) ?: throw IllegalArgumentException(
                    "The density on DrawerState ($d) was not set. Did you use DrawerState with " +
                            "the ModalNavigationDrawer or DismissibleNavigationDrawer composables?"
                )
            }

            24 -> {
                (this._classVal as M0_2).invoke()

                return true
            }

            25 -> {
                this._classVal as a3_2
                // The bare cast on the line above lets _classVal be used as an a3_2 by smart cast.
                this._classVal.j.invoke()
            }

            26 -> {
                val d = _classVal as Z.m0_2
                return m1.f_2(
                    F3_2.c(
                        Z.n0_2.d,
                        Z.n0_2.e,
                        d.invoke()
                    )
                )
            }

            27 -> {
                val d = _classVal as S4_2
                val f = d.c
                return f
            }

            28 -> {
                val d = _classVal as l5_2
                return d.r.value as Boolean
            }

            else -> {
                val d = _classVal as Y1.j_2
                val n = d.n

                // Both checks throw IllegalStateException: the first when n.i is false, the second
                // when the lifecycle state j.d is DESTROYED.
                check(n.i) {
                    "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state)."
                }
                check(n.j.d != Lifecycle.State.DESTROYED) {
                    "You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed."
                }

                // The result is read from the b2.b_2 instance returned for that class, built from
                // n.a and the value of n.m.
                return (X5.b_2.i(
                    n.a,
                    n.m.value as androidx.lifecycle.Z_2,
                    4
                ).a(
                    b2.b_2::class
                ) as b2.b_2).b
            }
        }

        return Unit
    }
}
