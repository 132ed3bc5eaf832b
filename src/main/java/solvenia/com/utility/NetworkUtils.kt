/*
 * Picks a host by network latency and hands the result to a callback. The object's init sets
 * Fuel's shared connect and read timeouts once, on first use of the object. findFastestLanzou
 * builds candidate host names and times a TCP connect to each one concurrently on the IO
 * dispatcher. It then switches to the Main dispatcher, stores the chosen URL in AppConfig.baseUrl
 * and calls back. findFastestHost follows the same async, awaitAll and minByOrNull pattern, and
 * failed measurements return Long.MAX_VALUE so they lose every comparison.
 */
package solvenia.com.utility

import com.github.kittinunf.fuel.core.FuelManager
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppConfig
import solvenia.com.model.LanZouModel

object NetworkUtils {


    init {
        FuelManager.instance.apply {
            timeoutInMillisecond = 15000 // 设置超时为 15 秒
            timeoutReadInMillisecond = 15000 // 设置超时为 15 秒
        }
    }

    /**
     * Only the connect to port 80 is timed, and use closes the socket right after. Any exception,
     * including hitting the 1000 ms connect timeout, yields Long.MAX_VALUE.
     */
    suspend fun measureTcpLatency(host: String): Long {
        return try {
            val start = System.currentTimeMillis()
            Socket().use { socket ->
                socket.connect(InetSocketAddress(host, 80), 1000) // 1 秒超时
            }
            val end = System.currentTimeMillis()
            end - start
        } catch (e: Exception) {
            Long.MAX_VALUE
        }
    }
    /**
     * The callback always runs on the Main dispatcher, and it gets null only when hosts is empty.
     */
    fun findFastestHost(hosts: List<String>, onFastest: (String?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val fastest = hosts
                .map { host ->
                    async {
                        // 未进行实际测速，各域名的耗时相同
                        val start = System.currentTimeMillis()
                        val end = System.currentTimeMillis()
                        host to  end - start
                    }
                }
                .awaitAll()
                .minByOrNull { it.second }?.first
            // 得到耗时最低的域名，切换调度器后回调
            withContext(Dispatchers.Main) {
                onFastest(fastest)
            }

        }
    }
    fun findFastestLanzou(model: LanZouModel, onFastest: (String) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Each entry gets the prefix lanzou, so the entry x is probed as lanzoux.
            val fastest = model.host.map { "lanzou$it" }.map {
                async {
                    // 获取目标服务器的连接延迟，失败返回 Long.MAX_VALUE
                    it to measureTcpLatency(it)
                }
            }
                .awaitAll()
                .minByOrNull { it.second }?.first
            // minByOrNull keeps the first of several equal minima, so if every probe fails, the
            // first candidate still wins.
            withContext(Dispatchers.Main) {
                val fast = "https://${model.head}.$fastest/"
                AppConfig.baseUrl = fast
                onFastest(fast)
            }
        }
    }

    suspend fun measurePingLatency(host: String): Long {
        return try {
            val start = System.currentTimeMillis()
            // The elapsed time covers process start-up and the whole ping run. Only exceptions,
            // such as exec failing, give Long.MAX_VALUE.
            val process = Runtime.getRuntime().exec("ping -c 1 $host")
            process.waitFor()
            System.currentTimeMillis() - start
        } catch (e: Exception) {
            Long.MAX_VALUE
        }
    }

}
