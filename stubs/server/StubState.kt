// Stands in for the delivery app's server, which can't be had here: the state behind StubServer
// (users, stations, orders with their differences and payments, pay-later audits, returns,
// messages, positions, uploads), loaded from data.json, and the work each endpoint does on it.
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.Json
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

/** A business error, answered in the envelope as errorCode/errorDesc. */
class StubError(val code: Int, message: String) : Exception(message)

class User(val name: String, var password: String, val realName: String, var phone: String, var picLink: String, val storeNo: String) {
    var token: String? = null
    var codeVerified = false
}

class Station(val stationNo: String, val stationName: String, val telphone: String, val address: String,
              val longitude: String, val latitude: String, val stationType: String)

class Good(val itemNo: String, val barcode: String, val name: String, val count: Double, val priceCents: Long,
           val spec: String, val isStandard: Int) {
    val amountCents get() = (count * priceCents).roundToLong()
}

class DiffItem(val good: Good, val count: Double, val reason: String) {
    val amountCents get() = (count * good.priceCents).roundToLong()
}

class Difference(val differenceNo: String, val orderNo: String, val uname: String, val time: Long, val items: List<DiffItem>) {
    val amountCents get() = items.sumOf { it.amountCents }
    val count get() = items.sumOf { it.count }
}

/** state: 0 waiting pickup, 1 taken, 3 signed. */
class Order(val orderNo: String, val stationNo: String, val driver: String, var state: Int, val goods: List<Good>,
            val originalBoxes: Int, val nonOriginalBoxes: Int, val storeBoxes: Int, val outerStoreBoxes: Int,
            val isNeedCheck: Int, var isCheck: Int, val isNeedAudit: Int, val isSellOnCredit: Int,
            val isPayEdit: Int, val isDiscrepancy: Int, val payType: Int) {
    var takeTime: Long? = null
    var signTime: Long? = null
    var payKey: Int? = null
    var payCents = 0L
    var tailCents = 0L
    var payTime: Long? = null
    var payNo: String? = null
    var difference: Difference? = null
    val receivableCents get() = goods.sumOf { it.amountCents }
    val differenceCents get() = difference?.amountCents ?: 0L
    val dueCents get() = receivableCents - differenceCents
}

/** state: 0 to collect, 4 collected. */
class ReturnOrder(val orderNo: String, val stationNo: String, val driver: String, val goods: List<Good>) {
    var state = 0
    var refundTime: Long? = null
}

/** status: 2 pending, 1 paid, 0 failed. payKey 2 = QR shown to the customer, 3 = customer's code scanned. */
class Payment(val payNo: String, val uname: String, val payKey: Int, val orderNos: List<String>, val cents: Long,
              val scanCode: String, val time: Long) {
    var status = 2
    var authCode: String? = null
    var queries = 0
}

/** status: 1 auditing, 2 approved, 3 rejected. */
class Audit(val batchNo: String, val uname: String, val orderNos: List<String>, val time: Long) {
    var status = 1
    var queries = 0
}

class Message(val user: String, val title: String, val content: String, val time: Long) { var status = 0 }
class Position(val uname: String, val longitude: String, val latitude: String, val time: String)
class SmsCode(val phone: String, val code: String, val time: Long)
class Upload(val id: String, val uname: String, val bytes: ByteArray)
class PayType(val key: Int, val value: String, val ext: String, val column: String)

/** One call: the BDPublicParams body, the user its token names (null if none), the server's own base URL. */
class Call(val body: JsonObject, val user: User?, val baseUrl: String, val files: Map<String, ByteArray> = emptyMap()) {
    val u: User get() = user ?: throw StubError(2001, "登录已过期，请重新登录")
}

/**
 * All state is kept in memory for the life of the object and is built once from data.json. Unlike
 * the delivery server it stands for, nothing is written back, so each new StubState starts again
 * from the file.
 */
class StubState(data: JsonObject) {
    /** Clock used for every stamp; tests may replace it. */
    var now: () -> Long = System::currentTimeMillis
    /** A pending QR/scan payment or pay-later audit is settled by the other side once it has been
     *  queried more than this many times; negative = only the hooks settle it. */
    var autoSettleAfter = 1

    val configValue = data.s("configValue")
    /** The release that startup announces (version, path, forceUpdate); tests may publish a newer one. */
    var appVersion = data.obj("appVersion")
    private val documents = data.obj("documents")
    private val auditor = data.obj("auditor")
    private val functions = data.s("functions")
    val users = LinkedHashMap<String, User>()
    val stations = LinkedHashMap<String, Station>()
    val orders = LinkedHashMap<String, Order>()
    val returns = LinkedHashMap<String, ReturnOrder>()
    val payTypes = data.arr("payTypes").map { PayType(it.i("key"), it.s("value"), it.s("ext"), it.s("column")) }
    val reasons = data.arr("reasons").map { PayType(it.i("key"), it.s("value"), it.s("ext"), "") }
    val differences = LinkedHashMap<String, Difference>()
    val payments = LinkedHashMap<String, Payment>()
    val audits = LinkedHashMap<String, Audit>()
    val messages = mutableListOf<Message>()
    val positions = mutableListOf<Position>()
    val smsCodes = HashMap<String, SmsCode>()
    val uploads = LinkedHashMap<String, Upload>()
    private val pickUpCodes = HashMap<String, Pair<LocalDate, String>>()
    private var seq = 0
    private val random = java.security.SecureRandom()

    init {
        val t = System.currentTimeMillis()
        data.arr("users").forEach { users[it.s("name")] = User(it.s("name"), it.s("password"), it.s("realName"), it.s("phone"), it.s("picLink"), it.s("storeNo")) }
        data.arr("stations").forEach {
            stations[it.s("stationNo")] = Station(it.s("stationNo"), it.s("stationName"), it.s("telphone"), it.s("address"), it.s("longitude"), it.s("latitude"), it.s("stationType"))
        }
        data.arr("orders").forEach {
            val o = Order(it.s("orderNo"), it.s("stationNo"), it.s("driver"), it.i("state"), goods(it), it.i("originalBoxes"), it.i("nonOriginalBoxes"),
                it.i("storeBoxes"), it.i("outerStoreBoxes"), it.i("isNeedCheck"), it.i("isCheck"), it.i("isNeedAudit"), it.i("isSellOnCredit"),
                it.i("isPayEdit"), it.i("isDiscrepancy"), it.i("payType"))
            // History: an order given as signed daysAgo days back, paid in full with payKey.
            if (o.state == 3) {
                o.signTime = t - it.i("daysAgo") * DAY
                o.payKey = it.i("payKey").takeIf { k -> k != 0 }
                o.payCents = if (o.payKey == 8) 0 else o.dueCents
                o.payTime = o.signTime
            }
            orders[o.orderNo] = o
        }
        data.arr("returns").forEach { returns[it.s("orderNo")] = ReturnOrder(it.s("orderNo"), it.s("stationNo"), it.s("driver"), goods(it)) }
        data.arr("messages").forEach { messages += Message(it.s("user"), it.s("title"), it.s("content"), t - it.i("daysAgo") * DAY) }
    }

    private fun goods(o: JsonObject) = o.arr("goods").map {
        Good(it.s("itemNo"), it.s("barcode"), it.s("name"), it.s("count").toDoubleOrNull() ?: 0.0, cents(it.s("price")), it.s("spec"), it.i("isStandard"))
    }

    // ---- hooks for tests -------------------------------------------------------------------

    /** The customer pays (or fails to pay) a pending QR/scan payment. */
    fun markPaid(payNo: String, paid: Boolean = true) = synchronized(this) {
        val p = payments[payNo] ?: throw StubError(3011, "支付单不存在")
        if (paid) settle(p) else p.status = 0
    }

    /** The auditor answers a pay-later audit. */
    fun approveAudit(batchNo: String, approved: Boolean = true) = synchronized(this) {
        (audits[batchNo] ?: throw StubError(3009, "审核批次不存在")).status = if (approved) 2 else 3
    }

    /** The last SMS code sent for a user name (what the phone would receive). */
    fun lastSmsCode(uname: String): String? = synchronized(this) { smsCodes[uname]?.code }

    // ---- dispatch --------------------------------------------------------------------------

    fun needsLogin(name: String) = name !in OPEN

    fun handle(name: String, c: Call): JsonElement? = synchronized(this) {
        when (name) {
            "login" -> login(c); "logout" -> { c.user?.token = null; null }
            "code" -> code(c); "validateInfo" -> validateInfo(c); "updatePwd" -> updatePwd(c)
            "updatePhone" -> updatePhone(c); "userInfo" -> userInfo(c.u); "upload" -> upload(c); "message" -> message(c.u)
            "homeBean" -> homeBean(c.u); "startup" -> appVersion; "pickUpCode" -> pickUpCode(c.u)
            "positionUpload" -> positionUpload(c); "myPage" -> myPage(c.u); "payReport" -> payReport(c.u)
            "managerBean", "managerInfo" -> managerBean(c); "orderNeedAudit" -> orderNeedAudit(c)
            "managerStateUpload" -> takeOrders(c); "deliveryDetail" -> deliveryDetail(c)
            "differenceEntry" -> differenceEntry(c); "differenceComplete" -> differenceComplete(c); "confirm" -> confirm(c)
            "staticDataConfig" -> staticData(); "signUpList" -> signUpList(c); "payScan" -> payScan(c)
            "payState" -> j("payState" to payStatus(poll(payment(c))), "payMsg" to payMsg(payment(c)))
            "orderPayResult" -> j("payStatus" to payStatus(poll(payment(c))), "payMsg" to payMsg(payment(c)))
            "payOrder" -> payOrder(c); "uploadPay" -> uploadPay(c); "uploadState" -> uploadState(c)
            "payWipeTail" -> payWipeTail(c); "orderIsCheck" -> orderIsCheck(c); "payLaterAudit" -> payLaterAudit(c)
            "queryPayLaterAuditResult" -> queryAudit(c); "payLaterSigning" -> payLaterSigning(c)
            "difference" -> differenceReport(c); "differDetail" -> differDetail(c); "performance" -> performance(c)
            "business" -> business(c); "signOrder" -> signOrderReport(c); "pay" -> payTotals(c); "refund" -> refundReport(c)
            "returnGoodsList" -> returnGoodsList(c); "returnGoodsDetail" -> returnGoodsDetail(c)
            "uploadRefundState" -> uploadRefundState(c)
            else -> throw StubError(2002, "未知接口：$name")
        }
    }

    // ---- account ---------------------------------------------------------------------------

    private fun login(c: Call): JsonObject {
        val name = c.body.s("userName"); val pwd = c.body.s("userPassword")
        if (name.isEmpty() || pwd.isEmpty()) throw StubError(2002, "用户名或密码不能为空")
        val u = users[name] ?: throw StubError(3001, "用户不存在")
        if (u.password != pwd) throw StubError(3002, "密码错误")
        u.token = UUID.randomUUID().toString().replace("-", "")
        return j("uid" to u.name, "token" to u.token, "uname" to u.name, "realName" to u.realName, "picLink" to u.picLink, "storeNo" to u.storeNo)
    }

    private fun userNamed(name: String) = users[name] ?: throw StubError(3001, "用户不存在")

    /** type "1": code to the user's own phone; "0": code to the new phone given. */
    private fun code(c: Call): JsonObject {
        val u = userNamed(c.body.s("uname"))
        val phone = if (c.body.s("type") == "0") c.body.s("telPhone") else u.phone
        if (!phone.matches(Regex("1\\d{10}"))) throw StubError(2002, "手机号码格式不正确")
        // No SMS is sent from here. The four-digit code is only stored, with the phone and the
        // time, for checkCode and the lastSmsCode hook, whereas the real service texts it to that
        // phone.
        smsCodes[u.name] = SmsCode(phone, "%04d".format(random.nextInt(10_000)), now())
        return j()
    }

    private fun checkCode(uname: String, code: String, phone: String?) {
        val sms = smsCodes[uname]
        if (sms == null || sms.code != code || (phone != null && sms.phone != phone) || now() - sms.time > 10 * 60_000)
            throw StubError(3004, "验证码错误或已过期")
        smsCodes.remove(uname)
    }

    /** vlidateType "1": the user name exists; "2": the SMS code is right. */
    private fun validateInfo(c: Call): JsonObject {
        val u = userNamed(c.body.s("uname"))
        if (c.body.s("vlidateType") == "2") {
            checkCode(u.name, c.body.s("checkCode"), null)
            u.codeVerified = true
        }
        return j()
    }

    private fun updatePwd(c: Call): JsonObject {
        val u = userNamed(c.body.s("uname"))
        if (!u.codeVerified) throw StubError(3005, "请先完成短信验证")
        val pwd = c.body.s("newPwd")
        if (pwd.isEmpty()) throw StubError(2002, "新密码不能为空")
        u.password = pwd
        u.codeVerified = false
        return j()
    }

    private fun updatePhone(c: Call): JsonObject {
        val u = c.u; val phone = c.body.s("telPhone")
        checkCode(u.name, c.body.s("checkCode"), phone)
        u.phone = phone
        return j("uname" to u.name, "telPhone" to phone)
    }

    private fun userInfo(u: User) = j("uname" to u.name, "realName" to u.realName, "telphone" to u.phone, "picLink" to u.picLink,
        "privacy" to documents.s("privacy"), "thirdPartyExplain" to documents.s("thirdPartyExplain"), "userContract" to documents.s("userContract"))

    /** Stores the image; an avatar ("file" part) becomes the user's picLink. */
    private fun upload(c: Call): JsonObject {
        val u = c.u
        val (part, bytes) = c.files.entries.firstOrNull()?.toPair() ?: throw StubError(2002, "未收到图片")
        val id = "img${next()}.${if (part == "file") "png" else "jpg"}"
        uploads[id] = Upload(id, u.name, bytes)
        val url = "${c.baseUrl}/images/$id"
        if (part == "file") u.picLink = url
        return j("imageFile" to url)
    }

    /** The user's messages, newest first; reading them marks them read. */
    private fun message(u: User): JsonObject {
        val mine = messages.filter { it.user == u.name }.sortedByDescending { it.time }
        val list = mine.map { j("msgTitle" to it.title, "msgContent" to it.content, "msgTime" to it.time, "status" to it.status) }
        mine.forEach { it.status = 1 }
        return j("msgList" to list)
    }

    private fun unread(u: User) = messages.count { it.user == u.name && it.status == 0 }

    // ---- home / center ---------------------------------------------------------------------

    private fun mine(u: User) = orders.values.filter { it.driver == u.name }

    private fun homeBean(u: User) = j("waitPickup" to mine(u).count { it.state == 0 }.toString(),
        "waitDelivery" to mine(u).count { it.state == 1 }.toString(),
        "waitRefund" to returns.values.count { it.driver == u.name && it.state == 0 }.toString(),
        "refreshTime" to fmtTime(now()), "functions" to functions, "messageCount" to unread(u))

    /** One pickup code per driver and day. */
    private fun pickUpCode(u: User): JsonObject {
        val today = day(now())
        val code = pickUpCodes[u.name]?.takeIf { it.first == today }?.second ?: "%06d".format(random.nextInt(1_000_000))
        pickUpCodes[u.name] = today to code
        return j("pickUpCode" to code)
    }

    private fun positionUpload(c: Call): JsonObject {
        val b = c.body
        if (b.s("longitude").toDoubleOrNull() == null || b.s("latitude").toDoubleOrNull() == null) throw StubError(2002, "位置信息不正确")
        positions += Position(c.u.name, b.s("longitude"), b.s("latitude"), b.s("uploadTime").ifEmpty { now().toString() })
        return j()
    }

    private fun collected(o: Order) = o.payCents - o.tailCents
    private fun column(o: Order) = payTypes.firstOrNull { it.key == o.payKey }?.column ?: ""

    /** Amounts collected on the orders signed on day d (today unless given), per pay column. */
    private fun todayAmounts(u: User, d: LocalDate = day(now())): List<Pair<String, Any?>> {
        val today = mine(u).filter { it.state == 3 && day(it.signTime!!) == d }
        fun sum(col: String) = money(today.filter { column(it) == col }.sumOf { collected(it) })
        return listOf("totalAmount" to money(today.filter { column(it) in PAY_COLUMNS }.sumOf { collected(it) }),
            "differenceAmount" to money(today.sumOf { it.differenceCents }),
            "cashAmount" to sum("cash"), "aliPayAmount" to sum("aliPay"), "weChatAmount" to sum("weChat"),
            "cardAmount" to sum("card"), "transferAmount" to sum("transfer"))
    }

    private fun myPage(u: User): JsonObject {
        val signed = mine(u).filter { it.state == 3 }.map { day(it.signTime!!) }
        val today = day(now())
        return j("waitPickup" to mine(u).count { it.state == 0 }.toString(), "onDelivery" to mine(u).count { it.state == 1 }.toString(),
            "todayCount" to signed.count { it == today }.toString(),
            "thisMonthCount" to signed.count { it.withDayOfMonth(1) == today.withDayOfMonth(1) }.toString(),
            "lastMonthCount" to signed.count { it.withDayOfMonth(1) == today.withDayOfMonth(1).minusMonths(1) }.toString(),
            // The app shows these amounts as yesterday's collections; the pay report gives today's.
            *todayAmounts(u, today.minusDays(1)).toTypedArray(), "messageCount" to unread(u))
    }

    private fun payReport(u: User) = j(*todayAmounts(u).toTypedArray(), "refreshTime" to fmtTime(now()))

    // ---- manager: take / deliver -----------------------------------------------------------

    private fun station(no: String) = stations[no] ?: Station(no, no, "", "", "", "", "")

    private fun matches(o: Order, kw: String): Boolean {
        if (kw.isEmpty()) return true
        val st = station(o.stationNo)
        return listOf(o.orderNo, st.stationNo, st.stationName, st.address, st.telphone).any { it.contains(kw, true) } ||
            o.goods.any { it.name.contains(kw, true) || it.barcode == kw }
    }

    /** Kilometres from the driver's last uploaded position to the station, or "" without one. */
    private fun distance(u: User, st: Station): String {
        val p = positions.lastOrNull { it.uname == u.name } ?: return ""
        val lat1 = p.latitude.toDoubleOrNull() ?: return ""; val lon1 = p.longitude.toDoubleOrNull() ?: return ""
        val lat2 = st.latitude.toDoubleOrNull() ?: return ""; val lon2 = st.longitude.toDoubleOrNull() ?: return ""
        val dLat = Math.toRadians(lat2 - lat1); val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2).let { it * it } + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).let { it * it }
        return String.format(Locale.ROOT, "%.1f", 6371.0 * 2 * atan2(sqrt(a), sqrt(1 - a)))
    }

    private fun byStation(os: List<Order>) = os.groupBy { it.stationNo }.map { (no, list) -> station(no) to list }

    private fun takeDetail(u: User, st: Station, os: List<Order>) = j("stationName" to st.stationName, "stationNo" to st.stationNo,
        "orderCounts" to os.size.toString(), "orderNos" to os.joinToString(",") { it.orderNo },
        "originalBoxes" to os.sumOf { it.originalBoxes }.toString(), "nonOriginalBoxes" to os.sumOf { it.nonOriginalBoxes }.toString(),
        "telphone" to st.telphone, "address" to st.address, "distance" to distance(u, st),
        "isNeedAudit" to flag(os.any { it.isNeedAudit == 1 }).toString(),
        "storeBoxes" to os.sumOf { it.storeBoxes }.toString(), "outerStoreBoxes" to os.sumOf { it.outerStoreBoxes }.toString())

    private fun sendDetail(u: User, st: Station, os: List<Order>) = JsonObject(takeDetail(u, st, os) + j(
        "longitude" to st.longitude, "latitude" to st.latitude,
        "isPayEdit" to flag(os.any { it.isPayEdit == 1 }).toString(), "isDiscrepancy" to flag(os.any { it.isDiscrepancy == 1 }).toString(),
        "isNeedCheck" to flag(os.any { it.isNeedCheck == 1 }),
        "payDetails" to os.map { j("orderNo" to it.orderNo, "amount" to money(it.dueCents)) }, "stationType" to st.stationType))

    /** tabType "1": orders waiting pickup, "2": taken orders, both grouped by station; the counts are of the keywords' matches. */
    private fun managerBean(c: Call): JsonObject {
        val u = c.u; val b = c.body; val kw = b.s("keywords").trim()
        val tab = b.s("tabType").ifEmpty { "1" }
        val take = mine(u).filter { it.state == 0 && matches(it, kw) }
        val send = mine(u).filter { it.state == 1 && matches(it, kw) }
        val groups = byStation(if (tab == "2") send else take).page(b)
        return j("takeList" to if (tab == "2") emptyList() else groups.map { takeDetail(u, it.first, it.second) },
            "deliveryList" to if (tab == "2") groups.map { sendDetail(u, it.first, it.second) } else emptyList(),
            "tabType" to tab, "waitTake" to take.size.toString(), "waitDelivery" to send.size.toString(),
            "takeOrdCount" to take.size.toString(), "deliveryOrdCount" to send.size.toString())
    }

    private fun myOrders(u: User, nos: String, signing: Boolean): List<Order> {
        val list = csv(nos).map { orders[it] ?: throw StubError(3003, "订单不存在：$it") }
        if (list.isEmpty()) throw StubError(2002, "请选择订单")
        list.forEach {
            if (it.driver != u.name) throw StubError(3003, "订单${it.orderNo}不属于当前配送员")
            if (signing && it.state == 0) throw StubError(3006, "订单${it.orderNo}未接单，不能签收")
        }
        return list
    }

    private fun unsigned(u: User, nos: String) = myOrders(u, nos, true).onEach {
        if (it.state == 3) throw StubError(3006, "订单${it.orderNo}已签收")
    }

    private fun orderNeedAudit(c: Call) =
        j("isNeedAudit" to flag(myOrders(c.u, c.body.s("orderNos"), false).any { it.isNeedAudit == 1 }).toString())

    /** ordState "1": the driver has taken the orders. */
    private fun takeOrders(c: Call): JsonObject {
        val u = c.u
        val items = c.body.arr("orderList")
        if (items.isEmpty()) throw StubError(2002, "请选择订单")
        val os = myOrders(u, items.joinToString(",") { it.s("orderNo") }, false)
        items.forEach { if (it.s("ordState") != "1") throw StubError(2002, "订单状态不正确") }
        os.forEach { if (it.state > 1) throw StubError(3006, "订单${it.orderNo}已签收") }
        os.filter { it.state == 0 }.forEach { it.state = 1; it.takeTime = now() }
        return j()
    }

    private fun goodJson(g: Good, orderNo: String) = j("goodItemNo" to g.itemNo, "goodBarCode" to g.barcode, "goodName" to g.name,
        "goodCount" to num(g.count), "goodAmount" to money(g.amountCents), "orderNo" to orderNo)

    /** detailType "1": orders waiting pickup, "2": taken ones, at one station (and the orders named). */
    private fun deliveryDetail(c: Call): JsonObject {
        val u = c.u; val b = c.body; val kw = b.s("keywords").trim(); val nos = csv(b.s("orderNo"))
        val stationNo = b.s("stationNo").ifEmpty { nos.firstNotNullOfOrNull { orders[it]?.stationNo } ?: "" }
        val state = when (b.s("detailType")) { "1" -> 0; "2" -> 1; else -> -1 }
        val os = mine(u).filter { it.stationNo == stationNo && (if (state < 0) it.state < 3 else it.state == state) &&
            (nos.isEmpty() || it.orderNo in nos) && matches(it, kw) }
        val st = station(stationNo)
        return j("stationName" to st.stationName, "orderCounts" to os.size, "orderNos" to os.joinToString(",") { it.orderNo },
            "originalBoxes" to os.sumOf { it.originalBoxes }.toString(), "nonOriginalBoxes" to os.sumOf { it.nonOriginalBoxes }.toString(),
            "telphone" to st.telphone, "longitude" to st.longitude, "latitude" to st.latitude, "distance" to distance(u, st),
            "detailList" to os.page(b).map { o -> j("orderNo" to o.orderNo, "isNeedCheck" to o.isNeedCheck, "orderGoods" to o.goods.map { goodJson(it, o.orderNo) }) },
            "stationNo" to stationNo, "stationType" to st.stationType)
    }

    // ---- differences -----------------------------------------------------------------------

    private fun differenceEntry(c: Call): JsonObject {
        val o = myOrders(c.u, c.body.s("orderNo"), false).first()
        val kw = c.body.s("keywords").trim()
        val goods = o.goods.filter { kw.isEmpty() || it.name.contains(kw, true) || it.barcode == kw || it.itemNo == kw }
        return j("orderGoods" to goods.map { j("goodBarcode" to it.barcode, "goodItemNo" to it.itemNo, "goodName" to it.name,
            "goodCount" to num(it.count), "isStandard" to it.isStandard) })
    }

    /** Records (or replaces, or with no counts clears) the difference of one order. */
    private fun recordDifference(u: User, o: Order, goods: List<JsonObject>) {
        if (o.state == 3) throw StubError(3006, "订单${o.orderNo}已签收，不能录入差异")
        val items = goods.mapNotNull { gi ->
            val g = o.goods.firstOrNull { it.itemNo == gi.s("goodItemNo") && gi.s("goodItemNo").isNotEmpty() }
                ?: o.goods.firstOrNull { it.barcode == gi.s("goodBarcode") } ?: throw StubError(3003, "订单${o.orderNo}中无此商品：${gi.s("goodName")}")
            val n = (gi.s("differenceCount").ifEmpty { gi.s("goodCount") }).toDoubleOrNull() ?: 0.0
            if (n < 0 || n > g.count) throw StubError(3004, "${g.name}的差异数量不能大于订购数量")
            if (n == 0.0) null else DiffItem(g, n, reasonText(gi.s("reason")))
        }
        o.difference?.let { differences.remove(it.differenceNo) }
        o.difference = if (items.isEmpty()) null else Difference("CY${stamp()}", o.orderNo, u.name, now(), items).also { differences[it.differenceNo] = it }
    }

    private fun reasonText(r: String) = reasons.firstOrNull { it.key.toString() == r }?.value ?: r

    private fun applyDifferences(u: User, list: List<JsonObject>) = list.forEach {
        recordDifference(u, myOrders(u, it.s("orderNo"), false).first(), it.arr("orderGoods"))
    }

    private fun orderPay(o: Order) = j("orderNo" to o.orderNo, "isSellOnCredit" to o.isSellOnCredit, "isPayEdit" to o.isPayEdit,
        "isDiscrepancy" to o.isDiscrepancy, "receivables" to money(o.receivableCents), "differenceAmount" to money(o.differenceCents),
        "cashReceipts" to money(o.dueCents), "payType" to o.payType)

    private fun signSummary(os: List<Order>) = j("stationName" to station(os.first().stationNo).stationName, "orderCounts" to os.size,
        "orderNos" to os.joinToString(",") { it.orderNo }, "originalBoxes" to os.sumOf { it.originalBoxes }.toString(),
        "nonOriginalBoxes" to os.sumOf { it.nonOriginalBoxes }.toString(), "orderPays" to os.map { orderPay(it) })

    private fun differenceComplete(c: Call): JsonObject {
        val o = myOrders(c.u, c.body.s("orderNo"), false).first()
        recordDifference(c.u, o, c.body.arr("orderGoods"))
        return JsonObject(signSummary(listOf(o)) + j("batchNo" to audits.values.lastOrNull { it.status == 1 && o.orderNo in it.orderNos }?.batchNo))
    }

    private fun diffItems(d: Difference?) = d?.items.orEmpty().map { j("goodNo" to it.good.itemNo, "goodName" to it.good.name,
        "goodCount" to num(it.count), "goodAmount" to money(it.amountCents), "differenceReason" to it.reason) }

    private fun confirm(c: Call): JsonObject {
        val d = differences[c.body.s("differenceNo")]?.takeIf { it.uname == c.u.name } ?: myOrders(c.u, c.body.s("orderNo"), false).first().difference
        return j("totalCount" to num(d?.count ?: 0.0), "totalAmount" to money(d?.amountCents ?: 0), "total" to (d?.items?.size ?: 0),
            "results" to diffItems(d).page(c.body))
    }

    // ---- payment ---------------------------------------------------------------------------

    private fun staticData() = j("dataInfos" to listOf(
        j("dataType" to 1, "dataList" to payTypes.map { j("key" to it.key, "value" to it.value, "ext" to it.ext) }),
        j("dataType" to 2, "dataList" to reasons.map { j("key" to it.key, "value" to it.value, "ext" to it.ext) })))

    /** Orders to sign: taken, the driver's, not signed, and reviewed where they need a review. */
    private fun toSign(c: Call): List<Order> {
        val os = unsigned(c.u, c.body.s("orderNos"))
        os.filter { it.isNeedCheck == 1 && it.isCheck == 0 }.takeIf { it.isNotEmpty() }?.let { l ->
            throw StubError(2012, "订单${l.joinToString(",") { it.orderNo }}尚未复核，请复核后再签收")
        }
        applyDifferences(c.u, c.body.arr("differenceList"))
        return os
    }

    private fun signUpList(c: Call) = signSummary(toSign(c))

    /** payType 2: the driver scans the customer's code (pay key 3); otherwise a QR for the customer (pay key 2). */
    private fun payScan(c: Call): JsonObject {
        val os = toSign(c)
        val cents = os.sumOf { it.dueCents }
        if (cents <= 0) throw StubError(3007, "应收金额为0，无需在线支付")
        val payNo = "PAY${stamp()}"
        // The scan code is a link back to this server's /pay/ path, and opening that link settles
        // the payment. No payment provider issues the code, as one would for the real service.
        val p = Payment(payNo, c.u.name, if (c.body.i("payType") == 2) 3 else 2, os.map { it.orderNo }, cents, "${c.baseUrl}/pay/$payNo", now())
        payments[payNo] = p
        return JsonObject(signSummary(os) + j("payNo" to payNo, "transNo" to "T$payNo", "scanCode" to p.scanCode))
    }

    private fun payment(c: Call) = payments[c.body.s("payNo")]?.takeIf { it.uname == c.u.name } ?: throw StubError(3011, "支付单不存在")

    /** A state query; the customer's side settles a started payment after autoSettleAfter queries. */
    private fun poll(p: Payment): Payment {
        val started = p.payKey == 2 || p.authCode != null
        // Settling here needs no customer or provider. A started payment (its QR shown, or the
        // customer's code handed over by payOrder) turns paid on the query after autoSettleAfter.
        // With the default of 1, the first query answers pending, and the second pays and signs
        // the orders.
        if (p.status == 2 && started && autoSettleAfter >= 0 && ++p.queries > autoSettleAfter) settle(p)
        return p
    }

    private fun payStatus(p: Payment) = p.status
    private fun payMsg(p: Payment) = when (p.status) { 1 -> "支付成功"; 0 -> "支付失败"; else -> "等待支付" }

    /** Paid: each order still open gets the payment and is signed. */
    private fun settle(p: Payment) {
        if (p.status == 1) return
        p.status = 1
        p.orderNos.mapNotNull { orders[it] }.filter { it.state == 1 }.forEach {
            it.payKey = p.payKey; it.payCents = it.dueCents; it.payNo = p.payNo; it.payTime = now(); sign(it)
        }
    }

    private fun sign(o: Order) { o.state = 3; o.signTime = now() }

    /** The driver scanned the customer's payment code (qrCode) for a payScan payment. */
    private fun payOrder(c: Call): JsonObject {
        val p = payment(c)
        if (p.status != 2) throw StubError(3007, "支付单已结束")
        if (c.body.s("qrCode").isEmpty()) throw StubError(2002, "付款码不能为空")
        if (cents(c.body.s("payAmount")) != p.cents) throw StubError(3007, "支付金额与应收金额不一致")
        // The customer's code is neither checked nor charged. It is only kept, so that poll counts
        // the payment as started.
        p.authCode = c.body.s("qrCode")
        return j()
    }

    /** Direct payments (cash, card, transfer…): each order gets its payment and is signed. */
    private fun uploadPay(c: Call): JsonObject {
        val items = c.body.arr("payList")
        if (items.isEmpty()) throw StubError(2002, "交款信息不能为空")
        val os = myOrders(c.u, items.joinToString(",") { it.s("orderNo") }, true)
        applyDifferences(c.u, c.body.arr("differenceList"))
        items.forEach {
            val o = orders[it.s("orderNo")]
            if (o == null || o.state != 1) return@forEach
            o.payKey = it.i("payType"); o.payCents = cents(it.s("payAmount"))
            o.tailCents = if (it.i("isTail") == 1 && it.s("tailAmount").isNotEmpty()) o.payCents - cents(it.s("tailAmount")) else 0
            o.payTime = it.s("payTime").toLongOrNull() ?: now(); o.payNo = it.s("batchNo").ifEmpty { null }
            sign(o)
        }
        return j("payMsg" to "交款成功，共${os.size}单")
    }

    /** ordState 3: signed without collecting here; orders with an amount due go to the sign page (2009). */
    private fun uploadState(c: Call): JsonObject {
        val items = c.body.arr("orderList")
        if (items.isEmpty() || items.any { it.s("ordState") != "3" }) throw StubError(2002, "订单状态不正确")
        val os = myOrders(c.u, items.joinToString(",") { it.s("orderNo") }, true)
        os.firstOrNull { it.state == 1 && it.dueCents > 0 }?.let { throw StubError(2009, "订单${it.orderNo}需收款，请到签收页面签收") }
        os.filter { it.state == 1 }.forEach { sign(it) }
        return j("payMsg" to "签收成功，共${os.size}单")
    }

    /** The change below one yuan of each amount is wiped; answers the amounts left to collect. */
    private fun payWipeTail(c: Call): JsonObject {
        val tails = c.body.arr("tailList").map { it.s("orderNo") to cents(it.s("amount")).let { a -> a - a.mod(100L) } }
        return j("tailAmountTotal" to money(tails.sumOf { it.second }), "tailList" to tails.map { j("orderNo" to it.first, "tailAmount" to money(it.second)) })
    }

    private fun orderIsCheck(c: Call) = j("list" to csv(c.body.s("orderNos")).map {
        j("orderNo" to it, "isCheck" to (orders[it] ?: throw StubError(3003, "订单不存在：$it")).isCheck)
    })

    private fun payLaterAudit(c: Call): JsonObject {
        unsigned(c.u, c.body.s("orderNos")).firstOrNull { it.isSellOnCredit != 1 }?.let { throw StubError(3008, "订单${it.orderNo}不支持赊销") }
        val os = toSign(c)
        val a = Audit("B${stamp()}", c.u.name, os.map { it.orderNo }, now())
        audits[a.batchNo] = a
        return j("batchNo" to a.batchNo, "auditor" to auditor.s("name"), "auditorPhone" to auditor.s("phone"))
    }

    private fun audit(c: Call) = audits[c.body.s("batchNo")]?.takeIf { it.uname == c.u.name } ?: throw StubError(3009, "审核批次不存在")

    private fun queryAudit(c: Call): JsonObject {
        val a = audit(c)
        // No auditor is asked. A batch that is still auditing is approved on the query after
        // autoSettleAfter, and it is rejected only through the approveAudit hook.
        if (a.status == 1 && autoSettleAfter >= 0 && ++a.queries > autoSettleAfter) a.status = 2
        return j("status" to a.status, "auditor" to auditor.s("name"), "auditorPhone" to auditor.s("phone"))
    }

    /** Signs the audited orders on credit (pay key 8, nothing collected). */
    private fun payLaterSigning(c: Call): JsonObject {
        val a = audit(c)
        if (a.status != 2) throw StubError(3010, if (a.status == 1) "赊销审核中，请稍后" else "赊销审核未通过")
        a.orderNos.mapNotNull { orders[it] }.filter { it.state == 1 }.forEach { it.payKey = 8; it.payCents = 0; it.payTime = now(); sign(it) }
        return j()
    }

    // ---- business reports ------------------------------------------------------------------

    private fun inRange(ms: Long?, b: JsonObject): Boolean {
        if (ms == null) return false
        val d = day(ms); val s = parseDay(b.s("startDay")); val e = parseDay(b.s("endDay"))
        val (from, to) = if (s != null && e != null && s > e) e to s else s to e
        return (from == null || d >= from) && (to == null || d <= to)
    }

    private fun signed(c: Call) = mine(c.u).filter { it.state == 3 && inRange(it.signTime, c.body) }

    private fun differenceReport(c: Call): JsonObject {
        val ds = differences.values.filter { it.uname == c.u.name && inRange(it.time, c.body) && it.orderNo.contains(c.body.s("orderNo"), true) }
        return j("totalCount" to num(ds.sumOf { it.count }), "totalAmount" to money(ds.sumOf { it.amountCents }), "total" to ds.size.toString(),
            "results" to ds.sortedByDescending { it.time }.page(c.body).map { j("differenceNo" to it.differenceNo, "orderNo" to it.orderNo,
                "differenceCount" to num(it.count), "differenceAmount" to money(it.amountCents)) })
    }

    private fun differDetail(c: Call): JsonObject {
        val d = differences[c.body.s("differenceNo")]?.takeIf { it.uname == c.u.name } ?: throw StubError(3003, "差异单不存在")
        return j("totalCount" to num(d.count), "totalAmount" to money(d.amountCents), "total" to d.items.size.toString(), "results" to diffItems(d).page(c.body))
    }

    private fun performance(c: Call): JsonObject {
        val days = signed(c).groupBy { day(it.signTime!!).toString() }.toSortedMap(reverseOrder())
        return j("total" to days.size, "results" to days.map { (d, os) ->
            j("queryDay" to d, "orderCount" to os.size.toString(), "stationCount" to os.map { it.stationNo }.distinct().size.toString())
        })
    }

    /** type "0": today, "1": yesterday. */
    private fun business(c: Call): JsonObject {
        val d = day(now()).minusDays(if (c.body.s("type") == "1") 1 else 0)
        val os = mine(c.u).filter { it.state == 3 && day(it.signTime!!) == d }
        return j("refreshTime" to fmtTime(now()), "deliveryCount" to os.size.toString(), "stationCount" to os.map { it.stationNo }.distinct().size.toString(),
            "differenceCount" to differences.values.count { it.uname == c.u.name && day(it.time) == d }.toString())
    }

    private fun signOrderReport(c: Call): JsonObject {
        val os = signed(c).filter { it.orderNo.contains(c.body.s("orderNo"), true) }.sortedByDescending { it.signTime }
        return j("total" to os.size.toString(), "results" to os.page(c.body).map { o ->
            j("orderNo" to o.orderNo, "stationName" to station(o.stationNo).stationName, "payAmount" to money(collected(o)),
                "signTime" to fmtTime(o.signTime!!), "payType" to o.payKey?.toString())
        })
    }

    private fun payTotals(c: Call): JsonObject {
        val paid = mine(c.u).filter { column(it) in PAY_COLUMNS && inRange(it.payTime, c.body) }
        fun sum(os: List<Order>, col: String?) = os.filter { col == null || column(it) == col }.sumOf { collected(it) } / 100.0
        val days = paid.groupBy { day(it.payTime!!).toString() }.toSortedMap(reverseOrder())
        return j("totalCount" to paid.size.toString(), "totalAmount" to sum(paid, null), "totalCash" to sum(paid, "cash"),
            "totalAlipay" to sum(paid, "aliPay"), "totalWeChat" to sum(paid, "weChat"), "totalCard" to sum(paid, "card"),
            "totalTransfer" to sum(paid, "transfer"), "results" to days.map { (d, os) ->
                j("payDay" to d, "payTotal" to sum(os, null), "payCash" to sum(os, "cash"), "payAlipay" to sum(os, "aliPay"),
                    "payWeChat" to sum(os, "weChat"), "payCard" to sum(os, "card"), "payTransfer" to sum(os, "transfer"))
            })
    }

    private fun refundReport(c: Call): JsonObject {
        val rs = returns.values.filter { it.driver == c.u.name && it.state == 4 && inRange(it.refundTime, c.body) &&
            it.orderNo.contains(c.body.s("refundNo"), true) }.sortedByDescending { it.refundTime }
        return j("total" to rs.size.toString(), "results" to rs.page(c.body).map {
            j("refundNo" to it.orderNo, "stationName" to station(it.stationNo).stationName, "refundTime" to fmtTime(it.refundTime!!))
        })
    }

    // ---- returns ---------------------------------------------------------------------------

    private fun openReturns(u: User) = returns.values.filter { it.driver == u.name && it.state == 0 }

    private fun returnGoodsList(c: Call): JsonObject {
        val u = c.u; val kw = c.body.s("keywords").trim()
        val groups = openReturns(u).groupBy { it.stationNo }.map { (no, rs) -> station(no) to rs }.filter { (st, rs) ->
            kw.isEmpty() || listOf(st.stationName, st.stationNo, st.address, st.telphone).any { it.contains(kw, true) } || rs.any { it.orderNo.contains(kw, true) }
        }
        return j("refundList" to groups.page(c.body).map { (st, rs) ->
            j("stationName" to st.stationName, "stationNo" to st.stationNo, "orderCounts" to rs.size, "orderNos" to rs.joinToString(",") { it.orderNo },
                "distance" to distance(u, st), "telphone" to st.telphone, "address" to st.address, "longitude" to st.longitude, "latitude" to st.latitude)
        })
    }

    private fun returnGoodsDetail(c: Call): JsonObject {
        val nos = csv(c.body.s("orderNo")); val stationNo = c.body.s("stationNo")
        val rs = openReturns(c.u).filter { (stationNo.isEmpty() || it.stationNo == stationNo) && (nos.isEmpty() || it.orderNo in nos) }
        return j("detailList" to rs.page(c.body).map { r ->
            j("orderNo" to r.orderNo, "orderGoods" to r.goods.map { j("goodBarcode" to it.barcode, "goodItemNo" to it.itemNo, "goodName" to it.name,
                "goodCount" to num(it.count), "goodSpec" to it.spec, "goodAmount" to money(it.amountCents)) })
        })
    }

    /** ordState 4: the returned goods are collected. */
    private fun uploadRefundState(c: Call): JsonObject {
        val items = c.body.arr("orderList")
        if (items.isEmpty() || items.any { it.s("ordState") != "4" }) throw StubError(2002, "订单状态不正确")
        items.map { returns[it.s("orderNo")]?.takeIf { r -> r.driver == c.u.name } ?: throw StubError(3003, "退货单不存在：${it.s("orderNo")}") }
            .filter { it.state == 0 }.forEach { it.state = 4; it.refundTime = now() }
        return j()
    }

    // ---- helpers ---------------------------------------------------------------------------

    private fun next() = ++seq
    private fun stamp() = DateTimeFormatter.ofPattern("yyyyMMdd").format(day(now())) + "%04d".format(next())
    private fun day(ms: Long): LocalDate = Instant.ofEpochMilli(ms).atZone(ZONE).toLocalDate()
    private fun fmtTime(ms: Long) = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(Instant.ofEpochMilli(ms).atZone(ZONE))
    private fun flag(b: Boolean) = if (b) 1 else 0

    /** pageNo (from 1) / pageSize (default 10) of a list. */
    private fun <T> List<T>.page(b: JsonObject): List<T> {
        val no = b.s("pageNo").toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = b.s("pageSize").toIntOrNull()?.takeIf { it > 0 } ?: 10
        return drop((no - 1) * size).take(size)
    }

    companion object {
        /** The 46 endpoint names; the config hands out `<name>Url` = <base>/api/<name>. */
        val ENDPOINTS = listOf("login", "logout", "code", "validateInfo", "updatePwd", "updatePhone", "userInfo", "upload", "message",
            "homeBean", "startup", "pickUpCode", "positionUpload", "myPage", "payReport", "managerBean", "orderNeedAudit", "managerStateUpload",
            "deliveryDetail", "differenceEntry", "differenceComplete", "confirm", "managerInfo",
            "staticDataConfig", "signUpList", "payScan", "payState", "payOrder", "orderPayResult", "uploadPay", "uploadState", "payWipeTail",
            "orderIsCheck", "payLaterAudit", "queryPayLaterAuditResult", "payLaterSigning",
            "difference", "differDetail", "performance", "business", "signOrder", "pay", "refund",
            "returnGoodsList", "returnGoodsDetail", "uploadRefundState")
        private val OPEN = setOf("login", "logout", "code", "validateInfo", "updatePwd", "startup")
        private val PAY_COLUMNS = setOf("cash", "aliPay", "weChat", "card", "transfer")
        private const val DAY = 86_400_000L
        private val ZONE = ZoneId.systemDefault()

        /** stubs/server/data.json, looked up from the working directory upwards, or -Dstub.data. */
        fun defaultDataFile(): File {
            System.getProperty("stub.data")?.let { return File(it) }
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                File(dir, "stubs/server/data.json").takeIf { it.isFile }?.let { return it }
                dir = dir.parentFile
            }
            throw IllegalStateException("stubs/server/data.json not found; set -Dstub.data")
        }

        fun load(file: File) = StubState(Json.parseToJsonElement(file.readText()) as JsonObject)

        fun cents(s: String): Long = s.trim().toBigDecimalOrNull()?.movePointRight(2)?.setScale(0, RoundingMode.HALF_UP)?.toLong() ?: 0L
        fun money(c: Long): String = BigDecimal.valueOf(c, 2).toPlainString()
        fun num(d: Double): String = if (d == Math.floor(d)) d.toLong().toString() else d.toString()
        fun csv(s: String) = s.split(',').map { it.trim() }.filter { it.isNotEmpty() }

        fun parseDay(s: String): LocalDate? = s.trim().take(10).replace('/', '-').let { t ->
            runCatching { LocalDate.parse(t) }.getOrNull() ?: runCatching { LocalDate.parse(t.take(8), DateTimeFormatter.BASIC_ISO_DATE) }.getOrNull()
        }
    }
}

// ---- JSON helpers ------------------------------------------------------------------------------

internal fun JsonObject.s(k: String): String = when (val v = this[k]) { is JsonPrimitive -> v.contentOrNull ?: ""; null -> ""; else -> v.toString() }
internal fun JsonObject.i(k: String): Int = s(k).toDoubleOrNull()?.toInt() ?: 0
internal fun JsonObject.obj(k: String): JsonObject = this[k] as? JsonObject ?: JsonObject(emptyMap())
internal fun JsonObject.arr(k: String): List<JsonObject> = (this[k] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()

internal fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is List<*> -> JsonArray(v.map { json(it) })
    else -> JsonPrimitive(v.toString())
}

internal fun j(vararg pairs: Pair<String, Any?>) = JsonObject(pairs.associate { it.first to json(it.second) })
