/*
 * Turns an item identifier into a link through a remote conversion service and opens that link in
 * another activity. Each public method launches an IO coroutine and reads settings from the
 * repository's current response. It posts those settings with the identifier through Fuel and
 * parses the JSON reply with Gson. On success it moves to the main dispatcher to start an
 * activity, and retries with a plainer intent if that launch throws; on failure it logs the error
 * and shows a toast. The only shared state is the lazily obtained application context.
 */
package solvenia.com.hdk.convert

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.Reader
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.DataRepository
import unnamed.StringDecoder

import solvenia.com.App
import solvenia.com.utility.ToastHelper

object ShopConvert {
    /**
     * The context is fetched on first use, not when the object is created. It is not an Activity,
     * so every startActivity call here sets FLAG_ACTIVITY_NEW_TASK.
     */
    private val mContext: Context by lazy { App.getContext() }

    fun fetchJD(material_id: String) {
        // Each call builds its own scope on the IO dispatcher, so calls share no job and the
        // method returns to its caller at once.
        CoroutineScope(Dispatchers.IO).launch {
            // If the repository holds no response, the block is skipped and nothing is requested
            // or shown. Inside run, shop refers to that response's property.
            DataRepository.getResponse()?.run {
                try {
                    val gson = Gson()
                    // The pairs are sent as request parameters: the api key, the caller's
                    // material_id and shop.jd. response() enqueues the call asynchronously, so the
                    // outer catch sees only errors raised while building it, not errors in the
                    // callback.
                    Fuel.post(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        listOf(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to shop.apikey,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to material_id,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to shop.jd
                        )
                    ).response(object : ResponseDeserializable<JDResponse> {
                        override fun deserialize(reader: Reader): JDResponse? = with(gson) {
                            // The anonymous TypeToken passes the full type to Gson, which parses
                            // the reader straight into JDResponse.
                            fromJson<JDResponse>(reader, object : TypeToken<JDResponse>() {}.type)
                        }
                    }) { _, _, result ->
                        when (result) {
                            is Result.Success -> {
                                val data = result.value
                                // The success branch switches to Dispatchers.Main before starting
                                // an activity, so it does not launch from the network callback's
                                // thread.
                                CoroutineScope(Dispatchers.Main).launch {
                                    val jsonData = mapOf(
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) to StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) to data.data.short_url,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) to StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )

                                    // The map is turned into JSON and then URL-encoded as UTF-8 so
                                    // it fits in one query parameter. For example, {"a":"b"}
                                    // becomes %7B%22a%22%3A%22b%22%7D, and spaces become '+'.
                                    val encodeUrl = URLEncoder.encode(
                                        Gson().toJson(jsonData),
                                        StandardCharsets.UTF_8.toString()
                                    )

                                    try {
                                        println(data.data.short_url)
                                        // If no installed activity resolves this custom-scheme
                                        // URI, startActivity throws (typically
                                        // ActivityNotFoundException) and control passes to the
                                        // fallback below.
                                        mContext.startActivity(
                                            Intent(
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                Uri.parse("openApp.jdMobile://virtual?params=$encodeUrl")
                                            ).apply {
                                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                            }
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()

                                        // fall back to opening the short link directly
                                        try {
                                            // The second attempt uses the plain short link, so any
                                            // activity that handles that URL can open it. If this
                                            // also throws, the error is only logged.
                                            mContext.startActivity(
                                                Intent(
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                    Uri.parse(data.data.short_url)
                                                ).apply {
                                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                                }
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                            is Result.Failure -> {
                                // request errors are logged and shown
                                val error = result.error
                                error.printStackTrace()
                                // The toast is the only failure the user sees; the
                                // missing-response and build-failure paths stay silent.
                                ToastHelper.showFailure(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }
                        }
                    }
                } catch (e: Exception) {
                    // failures while building the request are ignored
                }
            }
        }
    }

    fun fetchTB(itemid: String) {
        CoroutineScope(Dispatchers.IO).launch {
            DataRepository.getResponse()?.run {
                try {
                    val gson = Gson()
                    // Follows the same request pattern as fetchJD, sending itemid plus shop.pid
                    // and shop.tbname as extra parameters.
                    Fuel.post(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        listOf(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to shop.apikey,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to itemid,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to shop.pid,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to shop.tbname
                        )
                    ).response(object : ResponseDeserializable<TBResponse> {
                        // Same Gson parsing as fetchJD, but into TBResponse. The handler below
                        // reads only data.coupon_click_url.
                        override fun deserialize(reader: Reader): TBResponse? = with(gson) {
                            fromJson<TBResponse>(reader, object : TypeToken<TBResponse>() {}.type)
                        }
                    }) { _, _, result ->
                        when (result) {
                            is Result.Success -> {
                                val data = result.value
                                CoroutineScope(Dispatchers.Main).launch {
                                    try {
                                        mContext.startActivity(
                                            Intent(
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                Uri.parse(data.data.coupon_click_url)
                                            ).apply {
                                                // Naming a package and class makes the intent
                                                // explicit. If that component is not installed the
                                                // launch throws, and the catch retries without it.
                                                setClassName(
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                )
                                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                            }
                                        )

                                        // Runs only after the explicit launch succeeds, unlike
                                        // fetchJD, which prints before it launches.
                                        println(data.data.coupon_click_url)
                                    } catch (e: Exception) {
                                        e.printStackTrace()

                                        // fall back to opening the link without a target component
                                        try {
                                            // With no component set, the system resolves the link
                                            // to any matching activity. This covers the case where
                                            // the targeted one is absent.
                                            mContext.startActivity(
                                                Intent(
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                    Uri.parse(data.data.coupon_click_url)
                                                ).apply {
                                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                                }
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                            is Result.Failure -> {
                                // request errors are logged and shown
                                val error = result.error
                                error.printStackTrace()
                                // Same failure handling as fetchJD: a stack trace plus a toast. A
                                // missing repository response gives no feedback at all.
                                ToastHelper.showFailure(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }
                        }
                    }
                } catch (e: Exception) {
                    // failures while building the request are ignored
                }
            }
        }
    }
}
