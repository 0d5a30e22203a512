package options

/** The default request options that ViewPermissionHelper gives as Glide's RequestOptionsFactory. */
class ConfigBuilder
