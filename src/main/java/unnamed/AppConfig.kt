package unnamed

/** The current LanZou base URL (`https://<head>.lanzou<host>/`), set by the fastest-host probe. */
object AppConfig {
    var baseUrl = ""
}
