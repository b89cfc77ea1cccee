package cn.garlavik.aq.module.markdown;

import cn.garlavik.aq.R;

import inline.CodeEditor;

import markwon.DefaultTextProvider;
import markwon.LinkResolver;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonPlugin;
import markwon.RenderContext;
import markwon.RenderState;
import markwon.SpanFactoryMap;

import io.noties.markwon.core.CorePlugin;
import core.Theme;

import images.GlideImageLoader;
import images.ImagesPlugin;

import defaults.DefaultEmphasisFactory;
import defaults.DefaultListItemFactory;

import app.util.GoUtils;

import table.TableFactory;

import org.commonmark.parser.delimiter.DelimiterProcessor;

import document.DocumentProcessor;

import node.RenderableNode;

import processor.NodeProcessor;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import app.base.BaseActivity;

import app.util3.Prefs;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import settings.ParseSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import extensions.ViewBinder;

import org.commonmark.internal.DocumentParser;
import parser.RenderNodeContext;

public final class MarkdownActivity extends BaseActivity {

    public String content;

    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_markdown);
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("KEY_TITLE");
            content = intent.getStringExtra("KEY_CONTENT");
        }
        ViewBinder.onClick(findViewById(R.id.iv_back), v -> finish());
        TextView titleView = findViewById(R.id.tv_title);
        if (title != null) {
            titleView.setText(title);
        }
        if (content != null) {
            TextView textView = findViewById(R.id.tv_content);

            List<MarkwonPlugin> parserPlugins = new ArrayList<>(3);
            TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
            parserPlugins.add(new CorePlugin());
            RequestManager glideRequestManager = Glide.get(this).getRequestManagerRetriever().get(this);
            GlideImageLoader imageParser = new GlideImageLoader(glideRequestManager);
            parserPlugins.add(new ImagesPlugin(imageParser));
            if (parserPlugins.isEmpty()) {
                throw new IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them");
            }
            // drop duplicated plugins and put CorePlugin in front
            final List<MarkwonPlugin> sortedPlugins = new ArrayList<>(parserPlugins.size());
            Set<MarkwonPlugin> visiting = new HashSet<>(3);
            for (MarkwonPlugin plugin : parserPlugins) {
                if (!sortedPlugins.contains(plugin)) {
                    if (visiting.contains(plugin)) {
                        throw new IllegalStateException("Cyclic dependency chain found: " + visiting);
                    }
                    visiting.add(plugin);
                    visiting.remove(plugin);
                    if (!sortedPlugins.contains(plugin)) {
                        if (CorePlugin.class.isAssignableFrom(plugin.getClass())) {
                            sortedPlugins.add(0, plugin);
                            continue;
                        }
                        sortedPlugins.add(plugin);
                    }
                }
            }
            List blockParserFactories = new ArrayList<>();
            List<DelimiterProcessor> customBlockParsers = new ArrayList<>();
            final List<NodeProcessor> nodeProcessors = new ArrayList<>();

            final Set parserTypes = DocumentParser.parserClasses;

            float density = getResources().getDisplayMetrics().density;
            Theme.Builder themeBuilder = new Theme.Builder();
            themeBuilder.codeBlockMargin = (int) (8 * density + 0.5F);
            themeBuilder.blockMargin = (int) (24 * density + 0.5F);
            themeBuilder.blockQuoteWidth = (int) (4 * density + 0.5F);
            themeBuilder.headingBreakHeight = themeBuilder.bulletListItemStrokeWidth = (int) (1 * density + 0.5F);
            themeBuilder.thematicBreakHeight = themeBuilder.blockQuoteWidth;

            final MarkwonConfiguration.Builder configBuilder = new MarkwonConfiguration.Builder();
            final RenderContext.Builder contextBuilder = new RenderContext.Builder();
            final SpanFactoryMap.Builder spanFactoryBuilder = new SpanFactoryMap.Builder();
            for (MarkwonPlugin plugin : sortedPlugins) {
                plugin.configureConfiguration(configBuilder);
                plugin.configureRenderContext(contextBuilder);
                plugin.configureSpanFactories(spanFactoryBuilder);
            }
            Theme theme = new Theme(themeBuilder);
            SpanFactoryMap spanFactoryMap = new SpanFactoryMap(Collections.unmodifiableMap(spanFactoryBuilder.factories));
            configBuilder.theme = theme;
            configBuilder.spanFactoryMap = spanFactoryMap;
            if (configBuilder.emphasisFactory == null) {
                configBuilder.emphasisFactory = new DefaultEmphasisFactory();
            }
            if (configBuilder.goUtils == null) {
                configBuilder.goUtils = new GoUtils();
            }
            if (configBuilder.textProvider == null) {
                configBuilder.textProvider = new DefaultTextProvider();
            }
            if (configBuilder.tableFactory == null) {
                configBuilder.tableFactory = new TableFactory.DefaultTableFactory();
            }
            if (configBuilder.listItemFactory == null) {
                configBuilder.listItemFactory = new DefaultListItemFactory();
            }
            final MarkwonConfiguration configuration = new MarkwonConfiguration(configBuilder);

            LinkedHashSet enabledBlockTypes = DocumentParser.parserClasses;
            List blockParserFactoryList = new ArrayList<>();

            blockParserFactoryList.addAll(blockParserFactories);

            for (Object blockType : parserTypes) {
                blockParserFactoryList.add(DocumentParser.parserFactories.get(blockType));
            }

            CodeEditor codeEditor = new CodeEditor();

            Map emptyReferences = Collections.emptyMap();
            ParseSettings settings = new ParseSettings(customBlockParsers, 6, emptyReferences);
            // built once up front so that a broken parser setup fails early
            new RenderNodeContext(settings);

            final List<MarkwonPlugin> unmodifiedPlugins = Collections.unmodifiableList(sortedPlugins);

            String text = content;
            for (MarkwonPlugin plugin : unmodifiedPlugins) {
                text = plugin.processMarkdown(text);
            }

            if (text == null) {
                throw new NullPointerException("input must not be null");
            }
            DocumentParser documentParser = new DocumentParser(blockParserFactoryList, codeEditor, customBlockParsers);

            // feed the parser line by line, "\r\n" counts as a single line break
            int lineStart = 0;
            while (true) {
                int length = text.length();
                int nlPos = lineStart;
                while (true) {
                    if (nlPos >= length) {
                        nlPos = -1;
                        break;
                    }
                    char c = text.charAt(nlPos);
                    if (c == '\n' || c == '\r') {
                        break;
                    }
                    nlPos++;
                }
                if (nlPos == -1) {
                    break;
                }
                documentParser.addLine(text.substring(lineStart, nlPos));
                lineStart = nlPos + 1;
                if (lineStart < text.length() && text.charAt(nlPos) == '\r' && text.charAt(lineStart) == '\n') {
                    lineStart = nlPos + 2;
                }
            }

            if (text.length() > 0 && (lineStart == 0 || lineStart < text.length())) {
                documentParser.addLine(text.substring(lineStart));
            }

            documentParser.finishDocument(documentParser.document);

            LinkedHashMap references = documentParser.references;
            List<DelimiterProcessor> delimiterProcessors = documentParser.delimiterProcessors;
            ParseSettings inlineSettings = new ParseSettings(delimiterProcessors, 6, references);
            RenderNodeContext renderNodeContext = new RenderNodeContext(inlineSettings);

            Iterator iterator2 = documentParser.blockParsers.iterator();
            while (iterator2.hasNext()) {
                ((DocumentProcessor) iterator2.next()).postProcess(renderNodeContext);
            }

            RenderableNode node = documentParser.rootHolder.root;

            Iterator<NodeProcessor> prerenderNodeProcessors = nodeProcessors.iterator();

            while (prerenderNodeProcessors.hasNext()) {
                node = prerenderNodeProcessors.next().process();
            }

            androidx.lifecycle.r_2 nodeVisitor = new androidx.lifecycle.r_2(1);
            LinkResolver linkResolver = new LinkResolver();
            RenderState renderState = new RenderState();
            Map handlers = Collections.unmodifiableMap(contextBuilder.handlers);
            RenderContext shortLivedContext = new RenderContext(configuration, nodeVisitor, renderState, handlers, linkResolver);
            node.accept(shortLivedContext);

            RenderState finalRenderState = shortLivedContext.renderState;

            SpannableStringBuilder spanBuilder = new RenderState.SpanBuilder(finalRenderState.text);

            Iterator<RenderState.SpanRecord> spanIterator = finalRenderState.spans.iterator();
            RenderState.SpanRecord spanRecord;
            while (spanIterator.hasNext()) {
                spanRecord = spanIterator.next();
                spanBuilder.setSpan(spanRecord.span, spanRecord.start, spanRecord.end, spanRecord.flags);
            }

            if (TextUtils.isEmpty(spanBuilder) && !TextUtils.isEmpty(content)) {
                spanBuilder = new SpannableStringBuilder(content);
            }

            for (MarkwonPlugin plugin : unmodifiedPlugins) {
                plugin.beforeSetText(textView, spanBuilder);
            }

            textView.setText(spanBuilder, bufferType);

            for (MarkwonPlugin plugin : unmodifiedPlugins) {
                plugin.afterSetText(textView);
            }
        }
        setFullScreen(Prefs.sharedPreferences.getBoolean("KEY_HIDE_STATUS_BAR", false));
    }

}
