package analysis

// 复盘报告“AI 相似度”分页的监听者在报告界面里的名字

/** 点说明文字：隐藏说明并记住不再显示 */
typealias SimilarDescClickListener = app.analysis.ui.HideSimilarityDescClick

/** 图表上选中一点：跳到那一手 */
typealias SimilarChartSelectListener = app.analysis.ui.SimilarEntrySelectListener

/** 整体/阶段切换：显示对应的图表 */
typealias SimilarGroupListener = app.analysis.ui.SimilarityVisibilityListener
