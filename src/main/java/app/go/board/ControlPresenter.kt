package app.go.board

/** 变化图的按钮面板：VariationActivity 以这个名字创建 BoardPanel */
typealias ControlPresenter = BoardPanel
