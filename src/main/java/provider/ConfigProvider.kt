package provider

/**
 * A source of the remote config text.
 */
abstract class ConfigProvider {
    /** Hands the config text to [consumer] once it has been loaded. */
    abstract fun loadAPIConfig(consumer: (String) -> Unit)
}
