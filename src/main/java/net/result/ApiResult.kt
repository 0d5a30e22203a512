package net.result

/** The outcome of an API request: net.ellazo.SuccessResult or net.ellazo.ErrorResult. */
abstract class ApiResult
