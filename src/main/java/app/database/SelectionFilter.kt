package app.database

// The name the hardware id filter gives the stores' row selection.
typealias SelectionFilter = app.filter.DeleteSpec
