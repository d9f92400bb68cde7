package app.databinding

// The push page's binding is the one of layout push_fragment; the page and its tasks use this
// name for it.
typealias PushBinding3 = databinding.PushFragmentBinding
