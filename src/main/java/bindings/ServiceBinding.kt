package bindings

import listeners.ActivityClickListener

/** One NorteZaRepository entry: the data class a listener serves, and the listener. */
class ServiceBinding(val dataClass: Class<*>, val listener: ActivityClickListener)
