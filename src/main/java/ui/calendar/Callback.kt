package ui.calendar

interface Callback {
    fun prepare()
}
