package app.delegate

// The get_floor keyword-search callback is ComponentDelegate's kind 22 (it fills the map view
// model's pois); one class, the callers' second name.
typealias RequestDelegate = ComponentDelegate
