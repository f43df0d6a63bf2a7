// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the handler that passes responses to a processor.
package app.response

class ProcessorResponseHandler(val processor: Any)
