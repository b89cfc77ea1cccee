package cn.garlavik.aq.module.weight

/** A row of the backend table KataWeight: the same columns as [EngineWeight]. */
class KataWeight : EngineWeight()
