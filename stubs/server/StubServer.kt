// Stands in for the delivery app's server, which can't be had here. It serves the remote config
// (AppBootstrap's .../rs/b2bBaseApi/getIosConfig) whose payload names one URL per endpoint on this
// server, and the 46 endpoints: form fields data|params (BDPublicParams JSON) and sign|paramsMD5
// (MD5 of data + the key BDSign uses), answered as BDResponse JSON. The work is done by StubState.
// The app reaches it through the JVM's http.proxyHost/http.proxyPort, so requests are routed by
// path only and the URLs handed out keep the Host the app asked for.
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class StubServer(port: Int = 0, dataFile: File = StubState.defaultDataFile()) {
    val state: StubState = StubState.load(dataFile)
    /** Print each request and its answer to stderr. */
    var log = false
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private var executor: ExecutorService? = null
    /** Requests being answered now. */
    val busy = java.util.concurrent.atomic.AtomicInteger()
    val port: Int get() = server.address.port

    fun start(): StubServer {
        executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        server.executor = executor
        server.createContext("/") { handle(it) }
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
        executor?.shutdownNow()
    }

    /** The customer pays (or fails) a pending QR/scan payment. */
    fun markPaid(payNo: String, paid: Boolean = true) = state.markPaid(payNo, paid)

    /** The auditor approves (or rejects) a pay-later audit. */
    fun approveAudit(batchNo: String, approved: Boolean = true) = state.approveAudit(batchNo, approved)

    private fun handle(ex: HttpExchange) {
        busy.incrementAndGet()
        try {
            val path = ex.requestURI.path ?: "/"
            val base = "http://" + (ex.requestHeaders.getFirst("Host") ?: "localhost:$port")
            val bytes = ex.requestBody.readBytes()
            val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
            val fields = if (type.startsWith("multipart/", true)) multipart(bytes, type) else form(String(bytes, Charsets.UTF_8))
            val name = path.substringAfterLast('/')
            val reply: JsonElement? = when {
                ex.requestMethod == "GET" && path.startsWith("/images/") -> {
                    val img = synchronized(state) { state.uploads[name] }
                    if (img == null) send(ex, 404, "text/plain", "no such image".toByteArray())
                    else send(ex, 200, if (name.endsWith(".png")) "image/png" else "image/jpeg", img.bytes)
                    return
                }
                // The page a customer's phone opens from the QR code: paying it settles the payment.
                path.startsWith("/pay/") -> envelope { state.markPaid(name); j("payNo" to name) }
                path.endsWith("/getIosConfig") -> config(fields, base)
                name in StubState.ENDPOINTS -> endpoint(name, fields, base)
                else -> null
            }
            if (log) System.err.println("stub ${ex.requestMethod} $path ${fields["data"]?.let { String(it) } ?: ""} -> $reply")
            if (reply == null) send(ex, 404, "application/json", j("errorCode" to 404, "errorDesc" to "no such path: $path").toString().toByteArray())
            else send(ex, 200, "application/json; charset=UTF-8", reply.toString().toByteArray(Charsets.UTF_8))
        } catch (e: Throwable) {
            e.printStackTrace()
            send(ex, 500, "text/plain", (e.toString()).toByteArray())
        } finally {
            ex.close()
            busy.decrementAndGet()
        }
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun envelope(code: Int, desc: String, body: JsonElement? = null) =
        j("errorCode" to code, "errorDesc" to desc, "body" to body, "currentTime" to state.now())

    private fun envelope(work: () -> JsonElement?): JsonObject = try {
        envelope(0, "成功", work())
    } catch (e: StubError) {
        envelope(e.code, e.message ?: "")
    }

    private fun signed(data: String, sign: String) = SIGN_KEYS.any { md5(data + it) == sign.lowercase() }

    /** The config form carries one field whose name is the JSON and whose value is its sign. */
    private fun config(f: Map<String, ByteArray>, base: String): JsonObject {
        val (data, sign) = when {
            "data" in f -> text(f, "data")!! to (text(f, "sign") ?: text(f, "paramsMD5") ?: "")
            f.size == 1 -> f.keys.first() to text(f, f.keys.first())!!
            else -> return envelope(2002, "参数错误")
        }
        if (!signed(data, sign)) return envelope(2005, "签名错误")
        val payload = j("baseUrl" to base, *StubState.ENDPOINTS.map { "${it}Url" to "$base/api/$it" }.toTypedArray())
        return envelope(0, "成功", j("configValue" to state.configValue, "payload" to payload))
    }

    private fun endpoint(name: String, f: Map<String, ByteArray>, base: String): JsonObject {
        val data = text(f, "data") ?: text(f, "params") ?: return envelope(2002, "缺少参数")
        if (!signed(data, text(f, "sign") ?: text(f, "paramsMD5") ?: "")) return envelope(2005, "签名错误")
        val params = runCatching { Json.parseToJsonElement(data) as JsonObject }.getOrNull() ?: return envelope(2002, "参数格式错误")
        val token = params.s("token")
        val user = synchronized(state) { state.users.values.firstOrNull { token.isNotEmpty() && it.token == token } }
        if (user == null && state.needsLogin(name)) return envelope(2001, "登录已过期，请重新登录")
        val body = params["body"] as? JsonObject ?: JsonObject(emptyMap())
        val files = f.filterKeys { it == "file" || it == "imageFile" }
        return envelope { state.handle(name, Call(body, user, base, files)) }
    }

    private fun text(f: Map<String, ByteArray>, k: String) = f[k]?.let { String(it, Charsets.UTF_8) }

    private fun form(s: String): Map<String, ByteArray> = s.split('&').filter { it.isNotEmpty() }.associate {
        val k = it.substringBefore('='); val v = it.substringAfter('=', "")
        URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8).toByteArray(Charsets.UTF_8)
    }

    /** multipart/form-data parts by name (ISO-8859-1 keeps byte offsets while searching). */
    private fun multipart(body: ByteArray, type: String): Map<String, ByteArray> {
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(type)?.groupValues?.get(1) ?: return emptyMap()
        val text = String(body, Charsets.ISO_8859_1)
        val delim = "--$boundary"
        val out = LinkedHashMap<String, ByteArray>()
        var pos = text.indexOf(delim)
        while (pos >= 0 && !text.startsWith("--", pos + delim.length)) {
            val headEnd = text.indexOf("\r\n\r\n", pos).takeIf { it >= 0 } ?: break
            val end = text.indexOf("\r\n$delim", headEnd + 4).takeIf { it >= 0 } ?: break
            val name = Regex("(?i)(?<![a-z])name=\"?([^\";\r\n]+)\"?").find(text.substring(pos, headEnd))?.groupValues?.get(1)
            if (name != null) out[name] = body.copyOfRange(headEnd + 4, end)
            pos = end + 2
        }
        return out
    }

    companion object {
        /** BDSign's keys: the Beta environment's and the others'. */
        val SIGN_KEYS = listOf("YOUR_BETA_SIGN_KEY", "YOUR_SIGN_KEY")

        fun md5(s: String): String =
            MessageDigest.getInstance("MD5").digest(s.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

        /** Runs alone: `StubServer [port] [data.json]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val s = StubServer(args.getOrNull(0)?.toInt() ?: 8089, args.getOrNull(1)?.let { File(it) } ?: StubState.defaultDataFile())
            s.log = true
            s.start()
            println("StubServer on localhost:${s.port}; config at http://localhost:${s.port}/rs/b2bBaseApi/getIosConfig")
            Thread.currentThread().join()
        }
    }
}

fun main(args: Array<String>) = StubServer.main(args)
