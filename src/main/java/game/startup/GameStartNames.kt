/*
 * Kotlin extension functions that rename GameController and SgfGame methods; each one only
 * forwards its arguments in the same order.
 */
package game.startup

import cn.garlavik.aq.core.GameController
import sgf.SgfGame
import sgf.SgfNode2

// GameStartCoroutine 用到的名字：控制器载入对局、填入对称局面的哈希表，空对局的根属性。

fun GameController.loadGame(game: SgfGame, index: Int) = loadSgfGame(game, index)

fun SgfGame.setBlackName(name: String) = setBlackPlayer(name)
fun SgfGame.setWhiteName(name: String) = setWhitePlayer(name)
fun SgfGame.setProperty(key: String, value: String) = putProperty(key, value)

