package game

/** 棋盘上的一颗子（移动棋子时选中的那颗） */
typealias Stone = go.engine.Candidate
