/*
 * Keeps one MQTT client for the whole process. It connects over SSL using credentials from a User,
 * subscribes to that user's topic once connected, and answers each incoming message on the user's
 * publish topic. init must run first to set the context; connect then builds the client, attaches
 * the message callback and starts the connection. Arriving messages are parsed into MedalMqttBean
 * and passed to response, which publishes a reply with code 0. A lost connection or a failed
 * connect clears isReconnect, calls disconnect and then reconnect, which runs connect again with
 * the stored user.
 */
package com.cynolix.smart.mqtt

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttPublishRequest
import com.google.gson.Gson
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.MedalMqttBean
import com.cynolix.smart.entiy.MqttResponse
import com.cynolix.smart.entiy.User
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.utils.getCaRootPath
import com.cynolix.smart.utils.getSelectRegion
import com.cynolix.smart.utils.info
import io.reactivex.disposables.Disposable
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.MqttSecurityException

class PahoMqtt {


    /**
     * Because the instance sits in a nested object, PahoMqtt is not created until getInstance is
     * first called, and JVM class initialization creates it once.
     */
    private object Holder {
        val instance = PahoMqtt()
    }

    companion object {
        fun getInstance() = Holder.instance
    }

    private var SUB_TOPIC = ""
    private var PUB_TOPIC = ""

    private var mqttAndroidClient: MqttAndroidClient? = null
    private var userName: String? = null
    private var passWord: String? = null

    private val TAG = "PahoMqtt"

    private var clientId: String? = null
    /**
     * Guards reconnect: while this is true, reconnect does nothing. Only the connectionLost and
     * connect-failure paths set it back to false.
     */
    var isReconnect: Boolean = false

    /**
     * Set by init and read by connect, so calling connect before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    var disposable: Disposable? = null
        private set

    /**
     * Holds the last non-null user passed to connect; reconnect connects with it again.
     */
    private var user: User? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun connect(user: User?) {

        if (user == null) {
            return
        }
        // The user is stored before the credential checks, so a later reconnect retries with this
        // user even when this call returns early.
        this.user = user

        val productKey = user.mqttProductKey
        val deviceName = user.mqttDeviceName
        val deviceSecret = user.mqttDeviceSecret


        info(TAG, "init: $productKey $deviceName")

        if (TextUtils.isEmpty(productKey) || TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(deviceSecret)) {
            return
        }

        // Username and client id are the same string; productKey "pk" and deviceName "dev" give
        // "pk/dev".
        userName = "$productKey/$deviceName"
        passWord = "$deviceSecret"
        clientId = "$productKey/$deviceName"
        info(TAG, "init: ${user.userId} $userName $clientId")
        val options = MqttConnectOptions()
        options.userName = userName

        // passWord is assigned just above, so the !! finds a non-null value here.
        val toCharArray = passWord!!.toCharArray()

        options.password = toCharArray
        val region = getSelectRegion(context)

        var hostUrl = user.mqttHostUrl

        var port = user.mqttHostPort

        info(TAG, "connect:mainUser $user")

        var inputStream: BufferedInputStream? = null

        // When a region is selected, its port and endpoint replace the user's values only where
        // they are non-null. Its area code chooses the folder searched for the CA file.
        if (region != null) {
            info(TAG, "connect:region $region")
            region.mqttPort?.let {
                port = it
            }
            region.mqttEndpoint?.let {
                hostUrl = it
            }


            val caPath: String = getCaRootPath(context, region.areaCode.toString())
            info(TAG, "connect:caPath $caPath")

            val caFile = File(caPath, "mqtt.cer")
            info(TAG, "connect:file $caFile")

            // Without mqtt.cer no stream is opened and options gets no custom socket factory.
            if (caFile.exists()) inputStream = BufferedInputStream(FileInputStream(caFile))
        }

        info(TAG, "connect:hostUrl $hostUrl")

        val host = "ssl://$hostUrl:$port"
        // The client of an earlier connect is released before its replacement is built.
        mqttAndroidClient?.run { unregisterResources(); close() }
        mqttAndroidClient = MqttAndroidClient(context, host, clientId)

        if (inputStream != null) {
            // The factory trusts only the certificate read from the file; a null result leaves the
            // options unchanged.
            val socketFactory: SSLSocketFactory? = getSSLSocketFactory(inputStream)
            if (socketFactory != null) {
                options.socketFactory = socketFactory
            }
            info(TAG, "inputStream: ")
        }


        info(TAG, "connect:host $host")

        mqttAndroidClient?.setCallback(object : MqttCallback {
            // Each message is logged and handed to mqttMsgReslove. It is then parsed with
            // MedalMqttBeanTypeToken, so Gson keeps the generic MedalMqttBean type, and answered
            // by response.
            override fun messageArrived(topic: String, message: MqttMessage) {
                Log.i(TAG, "topic: $topic, msg: ${String(message.payload)}") //收到消息
                val msg = String(message.payload)
                mqttMsgReslove(msg)
                val medalMqttBean = gson(true).fromJson<MedalMqttBean<*>>(
                    msg,
                    MedalMqttBeanTypeToken().type
                )

                response(medalMqttBean)

            }

            // isReconnect is cleared before reconnect so that its guard lets this new attempt
            // through.
            override fun connectionLost(cause: Throwable) {
                Log.i(TAG, "connection lost")
                disconnect()
                isReconnect = false
                reconnect()
            }

            override fun deliveryComplete(token: IMqttDeliveryToken) {  //如果是发布消息不会触发回调
                Log.i(TAG, "msg delivered")
            }
        })

        // Replaces the literal placeholders ${productKey} and ${deviceName}, so
        // "/${productKey}/${deviceName}/get" becomes "/pk/dev/get". A null mqttSubTopic gives a
        // null topic, and a null key or name is inserted as the text "null".
        val subTopic = user.mqttSubTopic?.replace("\${productKey}", user.mqttProductKey.toString())
            ?.replace("\${deviceName}", user.mqttDeviceName.toString())
        try {
            mqttAndroidClient?.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    Log.i(TAG, "connect succeed")
                    // Because subscribing waits for onSuccess, the client is connected when
                    // subscribe is called.
                    subscribeTopic(subTopic)
                }

                override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                    Log.i(TAG, "connect failed " + exception.cause)

                    // Waits 10000 ms (10 s) before retrying. The old client is disconnected first;
                    // connect releases it and builds a new MqttAndroidClient.
                    GlobalScope.launch {
                        delay(10000)
                        isReconnect = false
                        //重新链接
                        disconnect()
                        reconnect()
                    }
                }
            })
        } catch (e: MqttException) {
            info(TAG, "connect: ${e.message}")

            e.printStackTrace()
        }

    }

    /**
     * 获取带证书的SSLSocketFactory
     *
     * @param caCert 证书文件的输入流
     * @throws MqttSecurityException
     */
    @Throws(MqttSecurityException::class)
    fun getSSLSocketFactory(caCert: InputStream?): SSLSocketFactory? {

        // A null stream returns null without touching any key store, and the caller then keeps the
        // default socket settings.
        if(caCert == null) return null

        var trustManagers: Array<TrustManager>? = null
        try {
            // Reads one X.509 certificate from the stream and stores it as the only entry, "ca",
            // in an empty in-memory key store. Trust managers are then built from that store, so
            // the server's chain must lead to this certificate. Each checked exception is rethrown
            // as MqttSecurityException.
            val cf = CertificateFactory.getInstance("X509")
            val cert = cf.generateCertificate(caCert)
            info(TAG, "getSSLSocketFactory: ${(cert as X509Certificate).subjectDN}")
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore.load(null, null)
            keyStore.setCertificateEntry("ca", cert)
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(keyStore)
            trustManagers = trustManagerFactory.trustManagers
        } catch (e: KeyStoreException) {
            throw MqttSecurityException(e)
        } catch (e: CertificateException) {
            throw MqttSecurityException(e)
        } catch (e: IOException) {
            throw MqttSecurityException(e)
        } catch (e: NoSuchAlgorithmException) {
            throw MqttSecurityException(e)
        } catch (e: KeyManagementException) {
            throw MqttSecurityException(e)
        }

        val context: SSLContext
        try {
            context = SSLContext.getInstance("TLS")
            // No key managers are passed, so no client certificate is offered; a null SecureRandom
            // lets the provider choose its default.
            context.init(null, trustManagers, null)
            return context.socketFactory
        } catch (e: NoSuchAlgorithmException) {
            throw MqttSecurityException(e)
        } catch (e: KeyManagementException) {
            throw MqttSecurityException(e)
        }

    }

    /**
     * 重新连接
     */
    fun reconnect() {
        // Checking and then setting the flag stops a second call from connecting while one attempt
        // is pending; a successful connect does not clear it.
        if (isReconnect) return
        isReconnect = true
        connect(user)
    }

    /**
     * 订阅topic
     *
     * @param topic
     */
    fun subscribeTopic(topic: String?) {
        try {
            // Subscribes with QoS 0, which delivers at most once. On success, any held disposable
            // that is not yet disposed is disposed.
            mqttAndroidClient?.subscribe(topic, 0, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    Log.i(TAG, "subscribed succeed")
                    // 取消订阅
                    disposable?.run {
                        if (!isDisposed) dispose()
                    }

                }

                override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                    Log.i(TAG, "subscribed failed")
                }
            })

        } catch (e: Exception) {

            // Any exception from subscribe is logged here instead of reaching the caller.
            info(TAG, "subscribeTopic: ${e.message}")

            e.printStackTrace()
        }

    }


    /**
     * 断开连接
     */
    fun disconnect() {
        try {
            // Disconnect runs asynchronously; the reconnect paths call connect right after it
            // without waiting for this listener.
            mqttAndroidClient?.disconnect(null, object : IMqttActionListener {
                override fun onSuccess(token: IMqttToken?) {
                    Log.d(TAG, "Disconnected")
                }

                override fun onFailure(token: IMqttToken?, e: Throwable?) {
                    Log.d(TAG, "Failed to disconnect")
                }
            })
        } catch (e: MqttException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            info(TAG, "IllegalArgumentException: ")
        }

    }


    /**
     * publish may throw MqttException, which is not caught here and so propagates out of
     * messageArrived.
     */
    @Throws(MqttException::class)
    fun response(medalMqttBean: MedalMqttBean<*>) {
//      TODO  根据发送的消息 返回消息
        val reqId: String = medalMqttBean.id
        val method: String = medalMqttBean.method
        val version: String = medalMqttBean.version
        val params: Any? = medalMqttBean.params


        // The reply copies the request's id, method, version and params unchanged and sets code to
        // 0.
        val mqttResponse = MqttResponse(
            code = 0,
            id = reqId,
            method = method,
            params = params,
            version = version
        )

        val mqttPublishRequest: MqttPublishRequest = MqttPublishRequest()

        // The publish topic comes from the main user in the database, not from the user stored by
        // connect; if there is no main user, no reply is sent.
        val user = DbHelper.getInstance().mainUser

        if (user == null) return
        val pubTopic = user.mqttPubTopic?.replace("\${productKey}", user.mqttProductKey.toString())
            ?.replace("\${deviceName}", user.mqttDeviceName.toString())
        // MqttPublishRequest only holds the JSON and the topic here. The published bytes are that
        // JSON string encoded by Kotlin's toByteArray as UTF-8.
        mqttPublishRequest.payloadObj = Gson().toJson(mqttResponse)

        mqttPublishRequest.topic = pubTopic

        val message = MqttMessage()
        // QoS 0 sends the reply at most once and asks for no acknowledgement.
        message.qos = 0
        //mqtt 消息
        message.payload = mqttPublishRequest.payloadObj.toString().toByteArray()
        //发布消息
        mqttAndroidClient?.publish(pubTopic, message, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                info(TAG, "onSuccess: ")
            }

            override fun onFailure(asyncActionToken: IMqttToken?, e: Throwable?) {
                info(TAG, "onFailure: ")
            }
        })

    }

}
