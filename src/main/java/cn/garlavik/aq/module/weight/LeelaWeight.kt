package cn.garlavik.aq.module.weight

/** A row of the backend table LeelaWeight: the same columns as [EngineWeight]. */
class LeelaWeight : EngineWeight()
