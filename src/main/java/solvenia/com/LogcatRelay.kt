/*
 * Runs one command and waits for it, then starts a second command on a background thread and reads
 * its output line by line, sending each line as a broadcast limited to this app's package. The
 * volatile running flag ties the calls together: startReader requires it to be false, stopReader
 * requires it to be true and clears it, and the read loop checks it. If the output ends while
 * running is still true, the reader resets the flag and starts itself again.
 */
package solvenia.com

import android.content.Intent
import java.io.BufferedReader
import java.io.InputStreamReader
import unnamed.StringDecoder

object LogcatRelay {
    /**
     * Replaced with a fresh Thread on every startReader, because a Thread can be started only
     * once.
     */
    private lateinit var readerThread: Thread

    // Indicates to the readerThread whether or not to continue reading.
    @Volatile
    private var running = false
    fun readLogcat() {
        running = true
        try {
            // The first command runs to completion before the second one starts, and its output is
            // not read.
            Runtime.getRuntime().exec(StringDecoder.decode(byteArrayOf(), byteArrayOf())).waitFor()
            val process =
                Runtime.getRuntime().exec(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            BufferedReader(InputStreamReader(process.inputStream)).use { reader ->
                var line = reader.readLine()
                // running is checked only between lines, so after stopReader the loop ends when
                // the next line arrives or the stream closes.
                while (running && line != null) {
                    broadcastLog(line)
                    line = reader.readLine()
                }
                if (running) {
                    broadcastLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // Reset before restarting because startReader's check requires running to be
                    // false.
                    running = false
                    startReader()
                } else {
                    broadcastLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
            process.destroy()
        } catch (e: Exception) {
            // Failures in exec or in reading are broadcast rather than thrown, and running keeps
            // its current value.
            broadcastLog(e.toString())
        }
    }

    fun broadcastLog(code: String) {
        val context = App.getContext()
        val intent = Intent().apply {
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
            putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), context.packageName)
            // setPackage restricts delivery to receivers in this app's own package.
            setPackage(context.packageName)
        }
        context.sendBroadcast(intent)
    }

    /**
     * Starts capturing logs and broadcasting each line.
     */
    fun startReader() {
        // Throws IllegalStateException if a reader is already running.
        check(!running) { StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
        readerThread = Thread { readLogcat() }
        readerThread.start()
    }

    /**
     * Stops capturing logs.
     */
    fun stopReader() {
        check(running) { StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
        running = false
        broadcastLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    init {
        readerThread = Thread { readLogcat() }
    }
}
