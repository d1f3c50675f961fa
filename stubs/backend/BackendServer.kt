// Stand-in for the passenger backend (the real one can't be had here): the 23 endpoints the app's
// OrderApi and LoginApi call, over HTTP on this machine, answering in the app's HttpResult
// envelope {code, msg, data}, code 200 on success. It keeps its users, calls, orders and payments
// in memory and moves each order on its own clock. Sign-in is a plain stand-in (the SMS code is
// printed on the console), and payment a billing stand-in: nothing is paid unless a test's own
// call to markPaid says so. Each order event (accepted, status change, pay result, cancelled) is
// published as a PushMsgEntity to the user's topic (the uid) on a Moquette MQTT broker that runs
// beside it on this machine, which lets in only the MQTT user and password handed out at login.
package backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.moquette.BrokerConstants
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import io.moquette.broker.security.IAuthenticator
import io.netty.buffer.Unpooled
import io.netty.handler.codec.mqtt.MqttMessageBuilders
import io.netty.handler.codec.mqtt.MqttQoS
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Properties
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import org.slf4j.LoggerFactory
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

class BackendServer private constructor(private val server: HttpServer, val stepMillis: Long) {

    class ApiError(val code: Int, message: String) : Exception(message)

    private class User(val uid: String, val mobile: String)

    private class Inquiry(val no: String, val uid: String, val route: Route, val metres: Double, val minutes: Long)

    private class Route(val startAddr: String, val startLat: Double, val startLon: Double, val endAddr: String, val endLat: Double, val endLon: Double)

    private class Call(val inquiry: Inquiry, val createdAt: Long) {
        var cancelled = false
        var order: Order? = null
    }

    private class Order(val no: String, val inquiry: Inquiry, val createdAt: Long) {
        var status = "06"
        var changedAt = createdAt
        var rating: Int? = null
    }

    private val moshi = Moshi.Builder().build()
    private val mapAdapter = moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val anyAdapter = moshi.adapter(Any::class.java).serializeNulls()
    private val seq = AtomicLong(1000)
    private val smsCodes = HashMap<String, String>()
    private val users = HashMap<String, User>()
    private val tokens = HashMap<String, User>()
    private val inquiries = HashMap<String, Inquiry>()
    private val calls = LinkedHashMap<String, Call>()
    private val orders = LinkedHashMap<String, Order>()
    private val paid = HashSet<String>()
    private val mqttPasswords = ConcurrentHashMap<String, String>()
    private val outbox = ArrayList<Pair<String, String>>()
    private val broker = Server()
    private val mqttPort = ServerSocket(0).use { it.localPort }
    private val clock = Executors.newSingleThreadScheduledExecutor { Thread(it, "backend-clock").apply { isDaemon = true } }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    // the port the broker was given: Moquette's own getter reads a map its acceptor may still be filling
    val mqttUrl: String get() = "tcp://127.0.0.1:$mqttPort"

    fun stop() {
        clock.shutdownNow()
        broker.stopServer()
        server.stop(0)
    }

    private fun startBroker() {
        val config = MemoryConfig(Properties()).apply {
            setProperty(BrokerConstants.HOST_PROPERTY_NAME, "127.0.0.1")
            setProperty(BrokerConstants.PORT_PROPERTY_NAME, mqttPort.toString())
            setProperty(BrokerConstants.WEB_SOCKET_PORT_PROPERTY_NAME, BrokerConstants.DISABLED_PORT_BIND)
            setProperty(BrokerConstants.ALLOW_ANONYMOUS_PROPERTY_NAME, "false")
            setProperty(BrokerConstants.PERSISTENCE_ENABLED_PROPERTY_NAME, "false")
            setProperty(BrokerConstants.IMMEDIATE_BUFFER_FLUSH_PROPERTY_NAME, "true")
        }
        val authenticator = IAuthenticator { _, user, password -> password != null && mqttPasswords[user] == String(password, StandardCharsets.UTF_8) }
        // Moquette's debug logging of a PUBLISH moves its payload's reader index to the end, so the
        // message goes out empty: its loggers stay at INFO whatever the app's root level
        (LoggerFactory.getLogger("io.moquette") as? ch.qos.logback.classic.Logger)?.level = ch.qos.logback.classic.Level.INFO
        broker.startServer(config, emptyList(), null, authenticator, null)
        clock.scheduleWithFixedDelay({ publishDue() }, 100, 100, TimeUnit.MILLISECONDS)
    }

    /** Moves every call and its order on with the clock and sends what happened, outside the lock. */
    private fun publishDue() {
        val due = synchronized(this) {
            calls.values.forEach { taken(it) }
            outbox.toList().also { outbox.clear() }
        }
        for ((topic, json) in due) {
            val message = MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_LEAST_ONCE).retained(false)
                .payload(Unpooled.wrappedBuffer(json.toByteArray(StandardCharsets.UTF_8))).build()
            broker.internalPublish(message, "backend")
        }
    }

    /** Queues a PushMsgEntity for the user's topic: its data is the event's own JSON. */
    private fun push(uid: String, type: Int, data: Map<String, Any?>) {
        outbox += uid to anyAdapter.toJson(mapOf("type" to type, "data" to anyAdapter.toJson(data), "time" to now()))
    }

    private fun pushStatus(order: Order) = push(order.inquiry.uid, -202, mapOf("orderNo" to order.no, "currentOrderStatus" to order.status.toInt()))

    /** The last code sent to a number, as the console shows it. */
    @Synchronized
    fun smsCodeFor(mobile: String): String? = smsCodes[mobile]

    /** Moves an order one status on at once. */
    @Synchronized
    fun advance(orderNo: String) {
        val order = orders[orderNo] ?: throw IllegalArgumentException("no order $orderNo")
        next(order.status)?.let { order.status = it; order.changedAt = now(); pushStatus(order) }
    }

    /** For tests only: the order's payment has come in; the order is finished. */
    @Synchronized
    fun markPaid(orderNo: String) {
        val order = orders[orderNo] ?: throw IllegalArgumentException("no order $orderNo")
        paid += orderNo
        order.status = "04"
        order.changedAt = now()
        push(order.inquiry.uid, -203, mapOf("orderNo" to orderNo, "result" to payState(order)))
    }

    @Synchronized
    fun orderNos(): List<String> = orders.keys.toList()

    private fun now() = System.currentTimeMillis()

    private fun next(status: String) = when (status) {
        "06" -> "07"; "07" -> "02"; "02" -> "03"; else -> null
    }

    /** Catches an order up with the clock: one status a step, stopping at 03 (to pay). */
    private fun tick(order: Order) {
        while (true) {
            val following = next(order.status) ?: return
            if (now() - order.changedAt < stepMillis) return
            order.changedAt += stepMillis
            order.status = following
            pushStatus(order)
        }
    }

    private fun handle(exchange: HttpExchange) {
        var body: String
        try {
            val data = synchronized(this) { route(exchange) }
            body = anyAdapter.toJson(mapOf("code" to 200, "msg" to "success", "data" to data))
        } catch (e: ApiError) {
            body = anyAdapter.toJson(mapOf("code" to e.code, "msg" to e.message, "data" to null))
        } catch (e: Exception) {
            body = anyAdapter.toJson(mapOf("code" to 500, "msg" to e.toString(), "data" to null))
        }
        val bytes = body.toByteArray(StandardCharsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json;charset=UTF-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange): Any? {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.trimStart('/')
        val query = exchange.requestURI.rawQuery?.split("&")?.filter { it.contains("=") }
            ?.associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") } ?: emptyMap()
        val body = exchange.requestBody.readBytes().toString(StandardCharsets.UTF_8).let { if (it.isBlank()) emptyMap() else mapAdapter.fromJson(it) ?: emptyMap() }
        val parts = path.split("/")
        fun matches(m: String, pattern: String) = m == method && pattern.split("/").let { p -> p.size == parts.size && p.indices.all { p[it].startsWith("{") || p[it] == parts[it] } }

        checkSign(exchange)
        when {
            matches("GET", "v1/login/sms_code/{mobile}") -> return sendSms(parts[3])
            matches("POST", "v1/login/sms_code") -> return login(body["mobile"]?.toString(), body["smsCode"]?.toString())
        }
        val token = exchange.requestHeaders.getFirst("Skio-Pax-Token")
        val user = token?.let { tokens[it] } ?: throw ApiError(555, "登录已失效，请重新登录")
        return when {
            matches("GET", "v1/login/out") -> { tokens.remove(token); "已退出" }
            matches("POST", "v1/estimate/inquiry") -> estimate(user, body)
            matches("POST", "v1/car_call") -> openCall(user, body["inquiryOrderNo"]?.toString())
            matches("GET", "v1/car_call") -> openCallOf(user)
            matches("GET", "v1/car_call/{no}/result") -> callResult(call(user, parts[2]))
            matches("GET", "v1/car_call/{no}/cancel") -> cancelCall(call(user, parts[2]))
            matches("GET", "v1/orders/current") -> currentOrder(user)
            matches("GET", "v1/orders") -> orderPage(user, query["pageNo"]?.toIntOrNull() ?: 1, query["pageSize"]?.toIntOrNull() ?: 10)
            matches("GET", "v1/orders/{no}/details") -> details(order(user, parts[2]))
            matches("GET", "v1/orders/{no}/status") -> order(user, parts[2]).let { mapOf("status" to it.status, "statusShow" to statusShow(it.status)) }
            matches("GET", "v1/orders/{no}/location") -> order(user, parts[2]).let { o -> driverAt(o).let { mapOf("lat" to it.first, "lon" to it.second, "orderNo" to o.no) } }
            matches("GET", "v1/orders/{no}/time_fee") -> order(user, parts[2]).let { mapOf("orderNo" to it.no, "totalFee" to fareSoFar(it)) }
            matches("GET", "v1/orders/{no}/fare") -> fare(order(user, parts[2]).inquiry)
            matches("GET", "v1/orders/{no}/locus") -> locus(order(user, parts[2]))
            matches("POST", "v1/orders/{no}/evaluate") -> evaluate(order(user, parts[2]), body["starLevel"]?.toString())
            matches("POST", "v1/orders/{no}/cancel") -> cancelOrder(order(user, parts[2]))
            matches("GET", "v1/order/cancel_reason") -> CANCEL_REASONS.map { mapOf("key" to it.first, "description" to it.second) }
            matches("GET", "v1/pay/params") -> order(user, query["orderNo"]).let { mapOf("orderNo" to it.no, "params" to orderString(it)) }
            matches("GET", "v1/pay/getAliPayOrderStr") -> orderString(order(user, query["orderNo"]))
            matches("GET", "v1/pay/query/result") -> order(user, query["orderNo"]).let { mapOf("orderNo" to it.no, "status" to payState(it), "show" to if (payState(it) == 2) "已支付" else "未支付") }
            matches("GET", "v1/pay/queryByOrderNo") -> payState(order(user, query["orderNo"]))
            else -> throw ApiError(404, "no such api: $method $path")
        }
    }

    /** Every request is signed over its app and session fields, sorted, "sign" left out. */
    private fun checkSign(exchange: HttpExchange) {
        val headers = exchange.requestHeaders
        val source = SIGNED.filter { headers.getFirst(it) != null }.sorted().joinToString("&") { "$it=${headers.getFirst(it)}" } + SIGN_SALT
        val digest = java.security.MessageDigest.getInstance("MD5").digest(source.toByteArray()).joinToString("") { "%02x".format(it) }
        if (headers.getFirst("sign") != digest) throw ApiError(403, "签名错误")
    }

    private fun sendSms(mobile: String): Any {
        if (!mobile.matches(Regex("1\\d{10}"))) throw ApiError(400, "手机号格式错误")
        val code = (1000 + (Math.random() * 9000).toInt()).toString()
        smsCodes[mobile] = code
        println("[backend] SMS code for $mobile: $code")
        return "验证码已发送"
    }

    private fun login(mobile: String?, code: String?): Any {
        if (mobile == null || code == null || smsCodes[mobile] != code) throw ApiError(401, "验证码错误")
        smsCodes.remove(mobile)
        val user = users.getOrPut(mobile) { User("U" + seq.incrementAndGet(), mobile) }
        val token = UUID.randomUUID().toString()
        tokens[token] = user
        val mqttPassword = UUID.randomUUID().toString().take(8)
        mqttPasswords[user.uid] = mqttPassword
        return mapOf("uid" to user.uid, "mobile" to mobile, "nickname" to mobile.takeLast(4), "token" to token,
            "mqttUsername" to user.uid, "mqttPassword" to mqttPassword)
    }

    private fun estimate(user: User, body: Map<String, Any?>): Any {
        fun coordinate(key: String) = body[key]?.toString()?.toDoubleOrNull() ?: throw ApiError(400, "起点或终点无效")
        val route = Route(body["startAddr"]?.toString() ?: "", coordinate("startLat"), coordinate("startLon"),
            body["endAddr"]?.toString() ?: "", coordinate("endLat"), coordinate("endLon"))
        val metres = distance(route.startLat, route.startLon, route.endLat, route.endLon)
        val inquiry = Inquiry("I" + seq.incrementAndGet(), user.uid, route, metres, (metres / SPEED / 60).roundToLong())
        inquiries[inquiry.no] = inquiry
        return mapOf("inquiryOrderNo" to inquiry.no, "orderNo" to "", "planMileage" to km(metres),
            "planTotalAmount" to totalCents(inquiry).toString())
    }

    private fun openCall(user: User, no: String?): Any {
        val inquiry = inquiries[no]?.takeIf { it.uid == user.uid } ?: throw ApiError(400, "询价单不存在")
        calls[inquiry.no] = Call(inquiry, now())
        return inquiry.no
    }

    private fun call(user: User, no: String) = calls[no]?.takeIf { it.inquiry.uid == user.uid } ?: throw ApiError(400, "叫车单不存在")

    /** A simulated driver takes a call one step after it opened. */
    private fun taken(call: Call): Order? {
        if (call.order == null && !call.cancelled && now() - call.createdAt >= stepMillis) {
            val order = Order("O" + seq.incrementAndGet(), call.inquiry, call.createdAt + stepMillis)
            orders[order.no] = order
            call.order = order
            push(call.inquiry.uid, -201, mapOf("orderNo" to order.no, "inquiryOrderNo" to call.inquiry.no, "driverMobile" to DRIVER["driverMobile"]))
        }
        return call.order?.also { tick(it) }
    }

    private fun openCallOf(user: User): Any? {
        val call = calls.values.lastOrNull { it.inquiry.uid == user.uid && !it.cancelled && taken(it) == null } ?: return null
        val r = call.inquiry.route
        return mapOf("expendTime" to now() - call.createdAt, "inquiryOrderNo" to call.inquiry.no, "startAddr" to r.startAddr,
            "endAddr" to r.endAddr, "startLat" to r.startLat, "startLon" to r.startLon, "endLat" to r.endLat, "endLon" to r.endLon)
    }

    private fun callResult(call: Call): Any? {
        val order = taken(call) ?: return null
        return DRIVER + mapOf("endAddress" to call.inquiry.route.endAddr, "orderNo" to order.no, "startAddress" to call.inquiry.route.startAddr)
    }

    private fun cancelCall(call: Call): Any {
        if (taken(call) != null) throw ApiError(400, "司机已接单，请取消订单")
        call.cancelled = true
        return "取消成功"
    }

    private fun userOrders(user: User) = orders.values.filter { it.inquiry.uid == user.uid }.onEach { tick(it) }

    private fun currentOrder(user: User): Any? {
        calls.values.filter { it.inquiry.uid == user.uid }.forEach { taken(it) }
        val order = userOrders(user).lastOrNull { it.status in setOf("06", "07", "02", "03") } ?: return null
        return mapOf("orderNo" to order.no, "orderStatus" to order.status.toInt(), "orderStatusShow" to statusShow(order.status))
    }

    private fun orderPage(user: User, pageNo: Int, pageSize: Int): Any {
        calls.values.filter { it.inquiry.uid == user.uid }.forEach { taken(it) }
        val all = userOrders(user).reversed()
        val page = all.drop((pageNo - 1) * pageSize).take(pageSize)
        return mapOf("pageNum" to pageNo, "totalCount" to all.size, "totalPage" to (all.size + pageSize - 1) / pageSize,
            "list" to page.map {
                mapOf("totalAmount" to yuan(totalCents(it.inquiry)), "publishOrderTime" to it.createdAt, "startAddr" to it.inquiry.route.startAddr,
                    "endAddr" to it.inquiry.route.endAddr, "orderStatus" to it.status, "orderStatusShow" to statusShow(it.status),
                    "category" to "专车", "orderNo" to it.no)
            })
    }

    private fun order(user: User, no: String?): Order {
        calls.values.filter { it.inquiry.uid == user.uid }.forEach { taken(it) }
        return orders[no]?.takeIf { it.inquiry.uid == user.uid }?.also { tick(it) } ?: throw ApiError(400, "订单不存在")
    }

    private fun details(order: Order): Any {
        val r = order.inquiry.route
        return mapOf("carColor" to DRIVER["carColor"], "carNo" to DRIVER["carNo"], "carTypeName" to DRIVER["carTypeName"],
            "driverAvatar" to DRIVER["driverAvatar"], "driverName" to DRIVER["driverName"], "driverMobile" to DRIVER["driverMobile"],
            "driverStarLevel" to DRIVER["driverStarLevel"], "overOrderCount" to DRIVER["overOrderCount"], "orderNo" to order.no,
            "orderStatus" to order.status, "startAddr" to r.startAddr, "startLat" to r.startLat, "startLon" to r.startLon,
            "endAddr" to r.endAddr, "endLat" to r.endLat, "endLon" to r.endLon, "totalFare" to totalCents(order.inquiry),
            "payType" to "10", "payTypeShow" to "支付宝", "orderFeeEntity" to fare(order.inquiry))
    }

    /** Where the driver is: on the way to the pickup, at it, on the trip, at the destination. */
    private fun driverAt(order: Order): Pair<Double, Double> {
        val r = order.inquiry.route
        val part = ((now() - order.changedAt).toDouble() / stepMillis).coerceIn(0.0, 1.0)
        return when (order.status) {
            "06" -> Pair(r.startLat - APPROACH * (1 - part), r.startLon - APPROACH * (1 - part))
            "07" -> Pair(r.startLat, r.startLon)
            "02" -> Pair(r.startLat + (r.endLat - r.startLat) * part, r.startLon + (r.endLon - r.startLon) * part)
            else -> Pair(r.endLat, r.endLon)
        }
    }

    private fun fareSoFar(order: Order): Long = when (order.status) {
        "02" -> (totalCents(order.inquiry) * ((now() - order.changedAt).toDouble() / stepMillis).coerceIn(0.0, 1.0)).roundToLong()
        "03", "04" -> totalCents(order.inquiry)
        else -> 0
    }

    private fun distanceCents(inquiry: Inquiry) = (((inquiry.metres - START_METRES).coerceAtLeast(0.0) / 1000) * PER_KM_CENTS).roundToLong()

    private fun totalCents(inquiry: Inquiry) = START_CENTS + distanceCents(inquiry) + inquiry.minutes * PER_MINUTE_CENTS

    private fun fare(inquiry: Inquiry): Any = mapOf(
        "payment" to 10, "paymentShow" to "支付宝", "totalAmount" to yuan(totalCents(inquiry)),
        "startFare" to mapOf("startFareShow" to "起步价(含3公里)", "price" to yuan(START_CENTS)),
        "timeFee" to listOf(mapOf("typeShow" to "时长费", "spendDetail" to "${inquiry.minutes}分钟", "price" to yuan(inquiry.minutes * PER_MINUTE_CENTS))),
        "distanceFee" to listOf(mapOf("typeShow" to "里程费", "spendDetail" to "${km(inquiry.metres)}公里", "price" to yuan(distanceCents(inquiry)))),
        "longDistanceFare" to null, "parkingFare" to null, "roadFare" to null, "highSpeedFare" to null, "otherFare" to null)

    private fun locus(order: Order): Any {
        val r = order.inquiry.route
        val points = (0..POINTS).map { i ->
            val f = i.toDouble() / POINTS
            mapOf("lat" to (r.startLat + (r.endLat - r.startLat) * f).toString(), "lon" to (r.startLon + (r.endLon - r.startLon) * f).toString(),
                "locTime" to order.createdAt + i * stepMillis / POINTS)
        }
        return mapOf("tripStartAddr" to r.startAddr, "tripStartLat" to r.startLat.toString(), "tripStartLon" to r.startLon.toString(),
            "tripEndAddr" to r.endAddr, "tripEndLat" to r.endLat.toString(), "tripEndLon" to r.endLon.toString(), "location" to points)
    }

    private fun evaluate(order: Order, starLevel: String?): Any {
        val stars = starLevel?.toIntOrNull()?.takeIf { it in 1..5 } ?: throw ApiError(400, "评分无效")
        if (order.status != "04") throw ApiError(400, "订单未完成")
        order.rating = stars
        return "评价成功"
    }

    private fun cancelOrder(order: Order): Any {
        if (order.status != "06" && order.status != "07") throw ApiError(400, "行程已开始，无法取消")
        order.status = "01"
        order.changedAt = now()
        push(order.inquiry.uid, -204, mapOf("orderNo" to order.no, "msg" to "订单已取消"))
        return "取消成功"
    }

    private fun orderString(order: Order): String {
        if (order.status != "03") throw ApiError(400, "订单无需支付")
        return "orderNo=${order.no}&totalAmount=${yuan(totalCents(order.inquiry))}"
    }

    private fun payState(order: Order) = if (order.no in paid) 2 else 0

    companion object {
        /** Metres a second: 30 km/h. */
        const val SPEED = 30000.0 / 3600
        const val START_CENTS = 800L
        const val START_METRES = 3000.0
        const val PER_KM_CENTS = 200
        const val PER_MINUTE_CENTS = 50L
        private const val APPROACH = 0.01
        private const val SIGN_SALT = "<sign-salt>"
        private val SIGNED = listOf("appId", "appBuild", "appVersion", "deviceId", "phoneType", "phoneRelease", "phoneBrand",
            "phoneModel", "Skio-Pax-BrandNo", "Skio-Pax-AppId", "uid", "Skio-Pax-Token", "timestamp")
        private const val POINTS = 10

        private val DRIVER = mapOf("carNo" to "京A12345", "driverAvatar" to "", "driverMobile" to "13900000000", "driverName" to "王师傅",
            "driverStarLevel" to "4.9", "carTypeName" to "舒适型", "carColor" to "白色", "overOrderCount" to 128)

        private val CANCEL_REASONS = listOf("1" to "行程有变，暂不需要用车", "2" to "司机迟迟不来", "3" to "司机要求取消", "4" to "其他原因")

        private fun statusShow(status: String) = when (status) {
            "06" -> "司机正在赶来"; "07" -> "司机已到达"; "02" -> "行程中"; "03" -> "待支付"; "04" -> "已完成"; "01" -> "已取消"; else -> status
        }

        private fun yuan(cents: Long) = BigDecimal.valueOf(cents).divide(BigDecimal(100), 2, RoundingMode.HALF_UP).toPlainString()

        private fun km(metres: Double) = BigDecimal(metres / 1000).setScale(1, RoundingMode.HALF_UP).toPlainString()

        fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val h = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
            return 2 * 6371000 * asin(sqrt(h))
        }

        /** Serves on this machine; port 0 takes a free one. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, stepMillis: Long = 10_000): BackendServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val backend = BackendServer(http, stepMillis)
            http.createContext("/") { backend.handle(it) }
            http.start()
            backend.startBroker()
            println("[backend] serving at ${backend.baseUrl}, MQTT at ${backend.mqttUrl}")
            return backend
        }
    }
}
