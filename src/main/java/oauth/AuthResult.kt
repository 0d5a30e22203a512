package oauth

/** The result of an authorization, as the oauth SDK reports it. */
abstract class AuthResult
