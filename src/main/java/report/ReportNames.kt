package report

/** 复盘报告的分页标题栏：即 ReportTabAdapter */
typealias ReportNavigatorAdapter = app.hawkeye.report.ReportTabAdapter
