package app.transform

/**
 * The extra data sent with a request: the headers, added to the request as they are.
 */
class HttpBody(val headers: Map<String, String>)
