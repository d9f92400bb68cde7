package listeners

/** A listener that NorteZaRepository hands out for the data class it was registered with. */
interface ActivityClickListener
