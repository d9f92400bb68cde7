package ui.calendar

// The calendar's mode listener: the one type is BaseListBinding, the name CalendarPagerAdapter
// declares.
typealias Callback = BaseListBinding
