package unnamed

/** In-process store that hands large JSON payloads to the next screen. */
object KeyValueStore {
    private val values = HashMap<String, String>()

    fun put(key: String, value: String) {
        values[key] = value
    }

    fun getString(key: String): String? = values[key]
}
