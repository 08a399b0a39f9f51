// Stand-in for the hosted Supabase project the app syncs with: a small working server on this
// machine (JDK com.sun.net.httpserver), rows in memory. It serves what supabase-kt and the app
// call: Auth (sign-up, password sign-in, refresh, user and its password, sign-out, and the admin's
// invite link) as a plain stand-in, PostgREST
// (select/insert/upsert/update/delete with the filters the app sends, and rpc), Storage (upload,
// download, signed URLs) and the send-email edge function, which records each message.
package standin.supabase

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Answers Supabase's Auth, PostgREST, RPC, Storage and send-email paths from in-memory maps behind
 * one JDK HTTP server, so every user, row and object is lost when the process ends. handle routes
 * each request by path prefix. Test code seeds and reads rows through putRow and rows, and can
 * make tables fail or wait through failingTables and heldTables.
 */
class StandInBackend private constructor(private val server: HttpServer) {

    private class User(val id: String, val email: String, var password: String, val metadata: JsonObject, val createdAt: String)

    private val users = ConcurrentHashMap<String, User>()
    private val accessTokens = ConcurrentHashMap<String, String>()
    private val refreshTokens = ConcurrentHashMap<String, String>()
    private val tables = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()
    private val objects = ConcurrentHashMap<String, ByteArray>()
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Tokens are signed with a random key made per instance, but no request checks the signature
     * or the exp claim: an access token stays good for as long as it is in accessTokens, whereas
     * Supabase rejects an expired JWT.
     */
    private val secret = SecretKeySpec(UUID.randomUUID().toString().toByteArray(), "HmacSHA256")
    private var lastStamp = Instant.EPOCH

    /** Every message the send-email function was asked to send, in order. */
    val sentEmails: MutableList<JsonObject> = CopyOnWriteArrayList()

    val port: Int get() = server.address.port
    val url: String get() = "http://127.0.0.1:$port"

    /** The rows a table holds now, as the server would return them. */
    fun rows(table: String): List<JsonObject> = synchronized(this) { table(table).values.toList() }

    /** Writes a row as another device would, stamping serverUpdatedAt. */
    fun putRow(table: String, row: JsonObject) = synchronized(this) { write(table, row) }

    /**
     * Invites [email] as the project's admin does: the user is created without a password and the
     * link that the invite email carries is returned (the app's auth callback with the new
     * session, type invite), as Auth's verify endpoint redirects to it.
     */
    fun invite(email: String): String {
        val user = User(UUID.randomUUID().toString(), email.lowercase(), "", JsonObject(emptyMap()), Instant.now().toString())
        users[user.email] = user
        val session = session(user)
        return "ellevel://auth#access_token=${session["access_token"]!!.jsonPrimitive.content}&expires_in=3600" +
            "&refresh_token=${session["refresh_token"]!!.jsonPrimitive.content}&token_type=bearer&type=invite"
    }

    /** Addresses the send-email function refuses (HTTP 422, nothing sent), as the mail service rejects a recipient. */
    val rejectedRecipients: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Makes requests to a table fail with HTTP 503 while set, as an unreachable backend would. */
    val failingTables: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The next request to a table named here waits until its latch is counted down, as a slow network holds it. */
    val heldTables: MutableMap<String, java.util.concurrent.CountDownLatch> = ConcurrentHashMap()

    fun stop() = server.stop(0)

    private fun table(name: String) = tables.getOrPut(name) { LinkedHashMap() }

    /**
     * Server-side stamp, like a now() trigger on every write: strictly increasing, in one fixed
     * width (microseconds, UTC) so that stamps order as text.
     */
    private fun stamp(): String {
        var now = Instant.now().truncatedTo(ChronoUnit.MICROS)
        if (!now.isAfter(lastStamp)) now = lastStamp.plus(1, ChronoUnit.MICROS)
        lastStamp = now
        return stampFormat.format(now)
    }

    private val stampFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC)

    private fun write(table: String, row: JsonObject): JsonObject {
        val id = row["id"]?.jsonPrimitive?.contentOrNull ?: UUID.randomUUID().toString()
        // Each write lays the given columns over any stored row with the same id and takes columns
        // of any name, whereas PostgREST rejects a column the table lacks.
        val merged = JsonObject(table(table)[id].orEmpty() + row + mapOf("id" to JsonPrimitive(id), "serverUpdatedAt" to JsonPrimitive(stamp())))
        table(table)[id] = merged
        return merged
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.rawPath
            when {
                path.startsWith("/auth/v1/") -> auth(ex, path.removePrefix("/auth/v1/"))
                path.startsWith("/rest/v1/rpc/") -> rpc(ex, path.removePrefix("/rest/v1/rpc/"))
                path.startsWith("/rest/v1/") -> decode(path.removePrefix("/rest/v1/")).let { heldTables.remove(it)?.await(); rest(ex, it) }
                path.startsWith("/storage/v1/object/") -> storage(ex, decode(path.removePrefix("/storage/v1/object/")))
                path.startsWith("/functions/v1/send-email") -> {
                    val message = json.parseToJsonElement(body(ex)).jsonObject
                    if (message["to"]?.jsonPrimitive?.contentOrNull in rejectedRecipients) return reply(ex, 422, error("recipient rejected"))
                    sentEmails += message
                    reply(ex, 200, buildJsonObject { put("ok", true); put("id", "msg_${sentEmails.size}") })
                }
                else -> reply(ex, 404, error("not found: $path"))
            }
        } catch (e: Throwable) {
            reply(ex, 500, error(e.toString()))
        } finally {
            ex.close()
        }
    }

    // ---------------------------------------------------------------- Auth

    private fun auth(ex: HttpExchange, op: String) {
        val query = query(ex)
        when {
            op == "signup" && ex.requestMethod == "POST" -> {
                val req = json.parseToJsonElement(body(ex)).jsonObject
                val email = req["email"]?.jsonPrimitive?.contentOrNull?.lowercase()
                val password = req["password"]?.jsonPrimitive?.contentOrNull
                if (email.isNullOrBlank() || password.isNullOrEmpty()) return reply(ex, 400, authError("validation_failed", "Email and password are required"))
                if (password.length < 6) return reply(ex, 422, authError("weak_password", "Password should be at least 6 characters"))
                if (users.containsKey(email)) return reply(ex, 422, authError("user_already_exists", "User already registered"))
                val user = User(UUID.randomUUID().toString(), email, password, req["data"] as? JsonObject ?: JsonObject(emptyMap()), Instant.now().toString())
                users[email] = user
                reply(ex, 200, session(user))
            }
            op == "token" && query["grant_type"] == "password" -> {
                val req = json.parseToJsonElement(body(ex)).jsonObject
                val email = req["email"]?.jsonPrimitive?.contentOrNull?.lowercase()
                if (email.isNullOrBlank()) return reply(ex, 400, authError("validation_failed", "missing email or phone"))
                val user = users[email]
                if (user == null || user.password.isEmpty() || user.password != req["password"]?.jsonPrimitive?.contentOrNull) {
                    return reply(ex, 400, authError("invalid_credentials", "Invalid login credentials"))
                }
                reply(ex, 200, session(user))
            }
            op == "token" && query["grant_type"] == "refresh_token" -> {
                val token = json.parseToJsonElement(body(ex)).jsonObject["refresh_token"]?.jsonPrimitive?.contentOrNull
                val userId = token?.let { refreshTokens.remove(it) }
                val user = users.values.firstOrNull { it.id == userId }
                    ?: return reply(ex, 400, authError("refresh_token_not_found", "Invalid Refresh Token: Refresh Token Not Found"))
                reply(ex, 200, session(user))
            }
            op == "user" && ex.requestMethod == "GET" -> {
                val user = bearerUser(ex) ?: return reply(ex, 401, authError("bad_jwt", "invalid JWT"))
                reply(ex, 200, userJson(user))
            }
            op == "user" && ex.requestMethod == "PUT" -> {
                val user = bearerUser(ex) ?: return reply(ex, 401, authError("bad_jwt", "invalid JWT"))
                val password = json.parseToJsonElement(body(ex)).jsonObject["password"]?.jsonPrimitive?.contentOrNull
                if (password != null) {
                    if (password.length < 6) return reply(ex, 422, authError("weak_password", "Password should be at least 6 characters"))
                    user.password = password
                }
                reply(ex, 200, userJson(user))
            }
            op == "logout" -> {
                val token = bearer(ex)
                val userId = token?.let { accessTokens.remove(it) }
                if (userId != null) refreshTokens.values.removeIf { it == userId }
                reply(ex, 204, null)
            }
            else -> reply(ex, 404, authError("not_found", "Unsupported auth call: $op"))
        }
    }

    private fun bearer(ex: HttpExchange) = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()

    private fun bearerUser(ex: HttpExchange): User? {
        val userId = bearer(ex)?.let { accessTokens[it] } ?: return null
        return users.values.firstOrNull { it.id == userId }
    }

    private fun session(user: User): JsonObject {
        val expiresIn = 3600L
        val exp = Instant.now().epochSecond + expiresIn
        val access = jwt(buildJsonObject {
            put("sub", user.id); put("email", user.email); put("role", "authenticated"); put("aud", "authenticated"); put("exp", exp)
        })
        val refresh = UUID.randomUUID().toString().replace("-", "")
        accessTokens[access] = user.id
        refreshTokens[refresh] = user.id
        return buildJsonObject {
            put("access_token", access)
            put("token_type", "bearer")
            put("expires_in", expiresIn)
            put("expires_at", exp)
            put("refresh_token", refresh)
            put("user", userJson(user))
        }
    }

    private fun userJson(user: User) = buildJsonObject {
        put("id", user.id)
        put("aud", "authenticated")
        put("role", "authenticated")
        put("email", user.email)
        put("created_at", user.createdAt)
        put("email_confirmed_at", user.createdAt)
        put("app_metadata", buildJsonObject { put("provider", "email") })
        put("user_metadata", user.metadata)
    }

    private fun jwt(claims: JsonObject): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val head = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = enc.encodeToString(claims.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(secret) }
        return "$head.$body." + enc.encodeToString(mac.doFinal("$head.$body".toByteArray()))
    }

    private fun authError(code: String, msg: String) = buildJsonObject { put("error_code", code); put("msg", msg) }

    // ---------------------------------------------------------------- PostgREST

    private fun rest(ex: HttpExchange, table: String) = synchronized(this) {
        // No request here looks at the Authorization or apikey header, so every caller sees and
        // changes every row, unlike Supabase, where row-level security applies to the caller's
        // JWT.
        if (table in failingTables) return@synchronized reply(ex, 503, error("table $table unavailable"))
        val params = queryPairs(ex)
        val prefer = ex.requestHeaders["Prefer"].orEmpty().flatMap { it.split(",") }.map { it.trim() }
        val matching = { table(table).values.filter { row -> matches(row, params) } }
        val result: List<JsonObject> = when (ex.requestMethod) {
            "GET", "HEAD" -> order(matching(), params).let { rows ->
                val offset = params.firstOrNull { it.first == "offset" }?.second?.toInt() ?: 0
                val limit = params.firstOrNull { it.first == "limit" }?.second?.toInt() ?: Int.MAX_VALUE
                rows.drop(offset).take(limit)
            }
            "POST" -> {
                val element = json.parseToJsonElement(body(ex))
                val rows = if (element is JsonArray) element.map { it.jsonObject } else listOf(element.jsonObject)
                val onConflict = params.firstOrNull { it.first == "on_conflict" }?.second?.split(",") ?: listOf("id")
                val written = mutableListOf<JsonObject>()
                for (row in rows) {
                    val existing = table(table).values.firstOrNull { old -> onConflict.all { old[it] == row[it] && row[it] != null } }
                    when {
                        existing == null -> written += write(table, row)
                        "resolution=merge-duplicates" in prefer -> written += write(table, JsonObject(row + ("id" to existing["id"]!!)))
                        "resolution=ignore-duplicates" in prefer -> Unit
                        else -> return@synchronized reply(ex, 409, buildJsonObject {
                            put("code", "23505"); put("message", "duplicate key value violates unique constraint \"${table}_pkey\"")
                        })
                    }
                }
                written
            }
            "PATCH" -> {
                val changes = json.parseToJsonElement(body(ex)).jsonObject
                matching().map { write(table, JsonObject(it + changes)) }
            }
            "DELETE" -> matching().onEach { table(table).remove(it["id"]!!.jsonPrimitive.content) }
            else -> return@synchronized reply(ex, 405, error("method ${ex.requestMethod}"))
        }
        // The total here is the number of rows returned after limit and offset, not the number of
        // all matching rows, and it is sent whatever count the Prefer header asks for, unlike
        // PostgREST.
        ex.responseHeaders.add("Content-Range", if (result.isEmpty()) "*/${result.size}" else "0-${result.size - 1}/${result.size}")
        val select = params.firstOrNull { it.first == "select" }?.second
        if (ex.requestMethod != "GET" && "return=representation" !in prefer) return@synchronized reply(ex, if (ex.requestMethod == "POST") 201 else 204, null)
        val shaped = result.map { project(it, select) }
        if (ex.requestHeaders.getFirst("Accept")?.contains("vnd.pgrst.object") == true) {
            if (shaped.size != 1) return@synchronized reply(ex, 406, buildJsonObject { put("code", "PGRST116"); put("message", "JSON object requested, multiple (or no) rows returned") })
            return@synchronized reply(ex, 200, shaped.single())
        }
        reply(ex, if (ex.requestMethod == "POST") 201 else 200, JsonArray(shaped))
    }

    private fun project(row: JsonObject, select: String?): JsonObject {
        if (select == null || select.trim() == "*") return row
        // Only a flat list of column names works: embedded resources, aliases and casts in select
        // match no key and so drop out of the result.
        val cols = select.split(",").map { it.trim() }
        return JsonObject(row.filterKeys { it in cols })
    }

    private fun order(rows: List<JsonObject>, params: List<Pair<String, String>>): List<JsonObject> {
        val spec = params.firstOrNull { it.first == "order" }?.second ?: return rows
        var comparator: Comparator<JsonObject>? = null
        for (part in spec.split(",").reversed()) {
            val bits = part.split(".")
            val col = bits[0]
            // Values compare as text, so 10 sorts before 9 and a missing or null value comes first
            // in ascending order, whereas Postgres orders numbers by value and puts nulls last by
            // default; nullsfirst and nullslast are ignored.
            val c = Comparator<JsonObject> { a, b -> compareValues(text(a[col]), text(b[col])) }
            val one = if ("desc" in bits) c.reversed() else c
            comparator = comparator?.let { one.then(it) } ?: one
        }
        return rows.sortedWith(comparator!!)
    }

    private val reserved = setOf("select", "order", "limit", "offset", "on_conflict", "columns")

    /**
     * An or or and filter is taken as a column name, and its expression ends in the
     * unsupported-filter exception and so a 500, where PostgREST would evaluate it.
     */
    private fun matches(row: JsonObject, params: List<Pair<String, String>>): Boolean =
        params.filter { it.first !in reserved }.all { (col, expr) -> test(row[col], expr) }

    private fun test(value: JsonElement?, expr: String): Boolean {
        val negate = expr.startsWith("not.")
        val e = if (negate) expr.removePrefix("not.") else expr
        val op = e.substringBefore(".")
        val arg = e.substringAfter(".").removeSurrounding("\"")
        val v = text(value)
        val ok = when (op) {
            "eq" -> v == arg
            "neq" -> v != arg
            "gt" -> v != null && compare(v, arg) > 0
            "gte" -> v != null && compare(v, arg) >= 0
            "lt" -> v != null && compare(v, arg) < 0
            "lte" -> v != null && compare(v, arg) <= 0
            "is" -> when (arg) { "null" -> v == null; "true" -> v == "true"; "false" -> v == "false"; else -> false }
            "in" -> v != null && arg.removePrefix("(").removeSuffix(")").split(",").map { it.trim().removeSurrounding("\"") }.contains(v)
            "like" -> v != null && Regex(glob(arg)).matches(v)
            "ilike" -> v != null && Regex(glob(arg), RegexOption.IGNORE_CASE).matches(v)
            else -> throw IllegalArgumentException("unsupported filter $op")
        }
        return ok != negate
    }

    /**
     * Only * and % are wildcards; _ matches itself, unlike SQL LIKE, where it stands for any one
     * character.
     */
    private fun glob(p: String) = p.split("*", "%").joinToString(".*") { Regex.escape(it) }

    /** Numbers compare as numbers, everything else as text (ISO timestamps order as text). */
    private fun compare(a: String, b: String): Int {
        val x = a.toDoubleOrNull()
        val y = b.toDoubleOrNull()
        return if (x != null && y != null) x.compareTo(y) else a.compareTo(b)
    }

    private fun text(e: JsonElement?): String? = if (e == null || e is JsonNull) null else if (e is JsonPrimitive) e.content else e.toString()

    // ---------------------------------------------------------------- RPC

    /**
     * push_outbox applies a batch of queued client writes in one call: each element carries
     * table_name, op (UPSERT or DELETE), row_id and payload. It returns the ids it applied.
     */
    private fun rpc(ex: HttpExchange, fn: String) = synchronized(this) {
        val args = json.parseToJsonElement(body(ex).ifBlank { "{}" }).jsonObject
        when (fn) {
            "push_outbox" -> {
                val applied = buildJsonArray {
                    for (item in args["p_rows"]?.jsonArray.orEmpty()) {
                        val entry = item.jsonObject
                        val table = entry["table_name"]!!.jsonPrimitive.content
                        if (table in failingTables) return@synchronized reply(ex, 503, error("table $table unavailable"))
                        when (entry["op"]!!.jsonPrimitive.content.uppercase()) {
                            "UPSERT" -> write(table, entry["payload"]!!.jsonObject)
                            "DELETE" -> table(table).remove(entry["row_id"]!!.jsonPrimitive.content)
                            else -> return@synchronized reply(ex, 400, error("unknown op in ${entry["id"]}"))
                        }
                        add(entry["id"]!!)
                    }
                }
                reply(ex, 200, applied)
            }
            else -> reply(ex, 404, buildJsonObject { put("code", "PGRST202"); put("message", "Could not find the function public.$fn") })
        }
    }

    // ---------------------------------------------------------------- Storage

    private fun storage(ex: HttpExchange, rest: String) {
        when {
            rest.startsWith("sign/") && ex.requestMethod == "POST" -> {
                val key = rest.removePrefix("sign/")
                if (!objects.containsKey(key)) return reply(ex, 404, error("Object not found"))
                reply(ex, 200, buildJsonObject { put("signedURL", "/object/sign/$key?token=${UUID.randomUUID()}") })
            }
            ex.requestMethod == "POST" || ex.requestMethod == "PUT" -> {
                val upsert = ex.requestHeaders.getFirst("x-upsert") == "true" || ex.requestMethod == "PUT"
                if (!upsert && objects.containsKey(rest)) return reply(ex, 409, error("The resource already exists"))
                objects[rest] = ex.requestBody.readBytes()
                reply(ex, 200, buildJsonObject { put("Key", rest); put("Id", UUID.randomUUID().toString()) })
            }
            ex.requestMethod == "GET" -> {
                // The token in a signed URL is never checked, so any GET under sign/ returns the
                // object, unlike Storage.
                val key = rest.removePrefix("authenticated/").removePrefix("public/").removePrefix("sign/")
                val bytes = objects[key] ?: return reply(ex, 404, error("Object not found"))
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.write(bytes)
            }
            else -> reply(ex, 405, error("method ${ex.requestMethod}"))
        }
    }

    // ---------------------------------------------------------------- plumbing

    private fun error(message: String) = buildJsonObject { put("message", message); put("error", message) }

    private fun body(ex: HttpExchange) = ex.requestBody.readBytes().toString(Charsets.UTF_8)

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    private fun queryPairs(ex: HttpExchange): List<Pair<String, String>> =
        ex.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.map {
            decode(it.substringBefore("=")) to decode(it.substringAfter("=", ""))
        }

    private fun query(ex: HttpExchange) = queryPairs(ex).toMap()

    private fun reply(ex: HttpExchange, code: Int, body: JsonElement?) {
        if (body == null) {
            ex.sendResponseHeaders(code, -1)
            return
        }
        val bytes = body.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    companion object {
        /** Starts the stand-in on 127.0.0.1 at [port] (0 picks a free one). */
        fun start(port: Int): StandInBackend {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val backend = StandInBackend(server)
            server.createContext("/") { backend.handle(it) }
            server.executor = java.util.concurrent.Executors.newCachedThreadPool { r -> Thread(r, "stand-in-backend").apply { isDaemon = true } }
            server.start()
            return backend
        }
    }
}
