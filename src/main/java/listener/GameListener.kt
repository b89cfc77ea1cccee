package listener

/** 登记在对局控制器上的对局监听者（GameController.addGameListener） */
interface GameListener
