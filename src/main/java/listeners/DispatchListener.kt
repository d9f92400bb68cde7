package listeners

// The name-confirm callback of the stamp-name dialogs; one type under the dialog package's name.
typealias DispatchListener = dialog.DialogClickListener
