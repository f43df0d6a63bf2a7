// Stand-in for the web site's backend API (the app's AuthApi, PlayerApi and StateApi, every answer
// inside the COResponse envelope): a small HTTP server on loopback with accounts and passwords, a
// session per "sessionId" cookie, the players' data, and biometric enrolment whose token is
// encrypted for the app's P-256 key as the app's TokenCrypto reads it.
package stubs.backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.spec.ECGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class BackendServer(
    accounts: List<Account> = listOf(Account("player@example.com", "secret", "1234567", "player", "Alex", "Doe")),
    var countryCode: String = "SE",
    var countryName: String = "sweden",
) {
    class Account(
        val email: String,
        val password: String,
        val playerId: String,
        val username: String,
        val firstName: String,
        val lastName: String,
        val birth: String = "1990-01-01",
        val currency: String = "EUR",
        val locale: String = "en_GB",
        var balance: Double = 100.0,
        var points: Int = 0,
    ) {
        var lastLoginTime: String = ""
        var lastPointsChange: String = ""
        var appsFlyerData: Map<*, *>? = null

        /** Whether the player's account covers both the casino and the sportsbook. */
        var casinoAndSportsBookProduct = true

        /** A password change the site asks of the player before play: a step after any login. */
        var mustChangePw = false
    }

    private class Failure(val code: String, val description: String) : Exception(description)

    private val accounts = ConcurrentHashMap(accounts.associateBy { it.email })
    private val sessions = ConcurrentHashMap<String, Account>()
    private val biometricTokens = ConcurrentHashMap<String, Account>()
    private val moshi = Moshi.Builder().build()
    private val anyAdapter = moshi.adapter<Any?>(Any::class.java).serializeNulls()
    private val mapAdapter = moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val random = SecureRandom()
    private var server: HttpServer? = null

    /** The license the brand state names (SGA brands show the welcome dialog and header). */
    @Volatile
    var license = "MGA"

    /** The brand's temporary mandatory time limit (SGA): products outside a player's account are shown disabled. */
    @Volatile
    var temporaryTimeLimit = false

    /** Texts the textKey call knows; other keys come back unresolved, marked with "??". */
    val texts = ConcurrentHashMap(mapOf("MOBILEAPP_DONE" to "Done", "BUTTON_CANCEL" to "Cancel"))

    /** The account registered under [email]. */
    fun account(email: String): Account = accounts.getValue(email)

    val baseUrl: String get() = "${if (server is HttpsServer) "https" else "http"}://127.0.0.1:${server!!.address.port}"

    /**
     * Serves plain HTTP, or HTTPS with the key in [keyStore] (a PKCS12 file) when one is given.
     */
    fun start(port: Int = 0, keyStore: File? = null, password: String = ""): BackendServer {
        val address = InetSocketAddress(InetAddress.getLoopbackAddress(), port)
        val httpServer = if (keyStore == null) HttpServer.create(address, 0) else HttpsServer.create(address, 0).apply {
            val keys = KeyStore.getInstance("PKCS12").apply { keyStore.inputStream().use { load(it, password.toCharArray()) } }
            val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password.toCharArray()) }
            httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keyManagers.keyManagers, null, null) })
        }
        httpServer.createContext("/") { exchange -> exchange.use { handle(it) } }
        httpServer.start()
        server = httpServer
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        val result = try {
            Envelope("SUCCESS", null, null, route(exchange.requestMethod, path, exchange))
        } catch (e: Failure) {
            Envelope("FAILURE", e.code, e.description, null)
        } catch (e: NoSuchElementException) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        val body = anyAdapter.toJson(mapOf("status" to result.status, "errorCode" to result.errorCode, "errorDescription" to result.errorDescription, "result" to result.result)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private class Envelope(val status: String, val errorCode: String?, val errorDescription: String?, val result: Any?)

    private fun route(method: String, path: String, exchange: HttpExchange): Any? = when ("$method $path") {
        "POST /auth/login" -> login(body(exchange))
        "POST /auth/login/biometrics" -> biometricLogin(body(exchange))
        "POST /auth/login/biometrics/enroll" -> enroll(player(exchange), body(exchange))
        "GET /welcomePageDetails" -> player(exchange).let {
            mapOf("lastLoginTime" to it.lastLoginTime, "accumulatedLoss" to "0.00", "totalBalance" to format(it.balance, it.currency),
                "depositLimits" to listOf(mapOf("timeConst" to 1, "limit" to 500.0)))
        }
        "GET /tracking" -> player(exchange).let { mapOf("eventInfo" to "{'pixel_playerId':'${it.playerId}','pixel_cv':'${it.username}'}") }
        "PUT /appsflyer/data" -> { player(exchange).appsFlyerData = body(exchange); null }
        "GET /player/balance" -> player(exchange).let { mapOf("currency" to it.currency, "amount" to it.balance, "formattedBalance" to format(it.balance, it.currency)) }
        "GET /player/status" -> mapOf("map" to mapOf("authenticated" to (session(exchange) != null).toString()))
        "GET /player/account" -> player(exchange).let {
            mapOf("id" to it.playerId, "username" to it.username, "email" to it.email, "firstName" to it.firstName, "lastName" to it.lastName,
                "birth" to it.birth, "isCasinoAndSportsBookProduct" to it.casinoAndSportsBookProduct, "lastLoginTime" to it.lastLoginTime, "isRegistration" to false,
                "playerVerificationsVO" to mapOf("emailStatus" to true, "mobileStatus" to true, "nemIdStatus" to false, "mitIdStatus" to false, "checkinStatus" to false),
                "temporaryPlayer" to mapOf("temporary" to false))
        }
        "GET /player/points" -> player(exchange).let { mapOf("lastChange" to it.lastPointsChange, "amount" to it.points) }
        "GET /rest/state/account" -> session(exchange).let {
            mapOf("currency" to (it?.currency ?: "EUR"), "locale" to (it?.locale ?: "en_GB"), "useMyActivities" to (it != null))
        }
        "GET /rest/state/brand" -> mapOf("franchiseName" to "Lyllo", "isGuestPlayer" to (session(exchange) == null), "isSwedishRegulatedFranchise" to false,
            "products" to listOf("casino", "sportsbook"), "regHeaderEnabled" to true, "siteCode" to "lyllo", "siteName" to "Lyllo", "siteType" to "REGULAR",
            "isShopEnabled" to false, "HasPromotions" to true, "sgaTemporaryMandatoryTimeLimitEnabled" to temporaryTimeLimit, "ggaTemporaryDepositLimitEnabled" to false,
            "license" to license, "menu" to mapOf("hamburger" to listOf("casino", "sportsbook")), "showNewCookieBanner" to false,
            "myNotificationsEnabled" to true, "isShopExternal" to false, "enableTempAccountFlow" to false)
        "GET /rest/state/configuration" -> mapOf("geoIp" to mapOf("ip" to exchange.remoteAddress.address.hostAddress, "countryCode" to countryCode,
            "countryName" to countryName), "enableNoAccountWelcomeBonus" to false)
        "GET /rest/state/support" -> mapOf("zendesk" to mapOf("zendeskKey" to "lyllo-zendesk", "staticImport" to false), "mail" to "support@lyllo.example",
            "subject" to "Support", "ada" to mapOf("botHandle" to "lyllo-bot"), "supportVIPTagEnabled" to false)
        "POST /textKey" -> (anyAdapter.fromJson(read(exchange)) as List<*>).associate { key -> key.toString() to (texts[key] ?: "??$key??") }
        else -> throw NoSuchElementException(path)
    }

    private fun login(request: Map<String, Any?>): Any {
        val account = accounts[request["email"]]
        if (account == null || account.password != request["password"]) throw Failure("INVALID_CREDENTIALS", "Wrong email or password")
        return mapOf("email" to account.email, "sessionKey" to newSession(account))
    }

    private fun biometricLogin(request: Map<String, Any?>): Any {
        val account = biometricTokens[request["password"]] ?: throw Failure("INVALID_TOKEN", "Biometric token is not valid")
        return mapOf("sessionKey" to newSession(account), "firstname" to account.firstName, "lastname" to account.lastName, "email" to account.email,
            "shouldShowWelcomePageDetails" to true, "mustChangePw" to account.mustChangePw)
    }

    /**
     * Gives the player a new biometric token, encrypted for the public key the app sent.
     */
    private fun enroll(account: Account, request: Map<String, Any?>): Any {
        val key = (request["player"] as? Map<*, *>)?.get("password") as? String ?: throw Failure("INVALID_KEY", "No public key")
        val token = UUID.randomUUID().toString()
        val encrypted = try {
            encryptFor(Base64.getMimeDecoder().decode(key), token.toByteArray())
        } catch (e: Exception) {
            throw Failure("INVALID_KEY", "Public key is not a P-256 key")
        }
        biometricTokens[token] = account
        return mapOf("token" to Base64.getEncoder().encodeToString(encrypted))
    }

    private fun encryptFor(publicKey: ByteArray, plain: ByteArray): ByteArray {
        val appKey = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(publicKey))
        val ownKeys = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val secret = KeyAgreement.getInstance("ECDH").run {
            init(ownKeys.private)
            doPhase(appKey, true)
            generateSecret()
        }
        val iv = ByteArray(12).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secret), "AES"), GCMParameterSpec(128, iv))
        return ownKeys.public.encoded + iv + cipher.doFinal(plain)
    }

    private fun newSession(account: Account): String {
        account.lastLoginTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(Date())
        return UUID.randomUUID().toString().also { sessions[it] = account }
    }

    private fun session(exchange: HttpExchange): Account? = exchange.requestHeaders["Cookie"].orEmpty()
        .flatMap { it.split(";") }
        .map { it.trim().split("=", limit = 2) }
        .firstOrNull { it[0] == "sessionId" && it.size == 2 }
        ?.let { sessions[it[1]] }

    private fun player(exchange: HttpExchange): Account = session(exchange) ?: throw Failure("NOT_LOGGED_IN", "No valid session")

    private fun read(exchange: HttpExchange): String = exchange.requestBody.readBytes().toString(Charsets.UTF_8)

    private fun body(exchange: HttpExchange): Map<String, Any?> = mapAdapter.fromJson(read(exchange)) ?: emptyMap()

    private fun format(amount: Double, currency: String) = String.format(Locale.ROOT, "%.2f %s", amount, currency)

    companion object {
        /**
         * Runs the server until the process ends: the port is the first argument (8080 if none);
         * accounts come from the system property "backend.accounts" as "email:password,...", and
         * with "backend.keystore" (and "backend.keystore.password") it serves HTTPS.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val accounts = System.getProperty("backend.accounts")?.split(",")?.mapIndexed { index, entry ->
                val (email, password) = entry.split(":", limit = 2)
                Account(email, password, (1234567 + index).toString(), email.substringBefore("@"), email.substringBefore("@"), "Player")
            }
            val server = (if (accounts != null) BackendServer(accounts) else BackendServer()).start(args.firstOrNull()?.toInt() ?: 8080, System.getProperty("backend.keystore")?.let(::File), System.getProperty("backend.keystore.password", ""))
            println("Backend stand-in serving on ${server.baseUrl}")
        }
    }
}
