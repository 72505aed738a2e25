package apiconfig

import provider.ConfigProvider

/**
 * A config provider that loads from a server; [envType] is the config URL of the environment.
 */
abstract class ApiConfigProvider(protected val envType: String) : ConfigProvider()
