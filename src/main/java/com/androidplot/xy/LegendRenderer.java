package com.androidplot.xy;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Draws one legend row per renderer widget and per distinct series label. Each row has a swatch at
 * its left edge and label text beside it.
 */
public class LegendRenderer extends com.androidplot.ui.widget.Widget {
    private static final EntryValueComparator entryComparator = new EntryValueComparator();

    private XYPlot plot;

    private boolean drawBackground = true;
    private boolean drawBorder = true;

    private Paint textPaint = new Paint();
    private Paint borderPaint;

    private com.androidplot.ui.TableModel layoutManager;
    private com.androidplot.ui.SizeMetrics labelSizer;


    public LegendRenderer(com.androidplot.ui.LayoutManager plotContext, XYPlot plot, com.androidplot.ui.SizeMetrics widgetSizer,
                          com.androidplot.ui.TableModel layoutManager, com.androidplot.ui.SizeMetrics labelSizer){
        super(plotContext, widgetSizer);

        textPaint.setColor(Color.LTGRAY);
        textPaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);

        this.plot = plot;
        setLayoutManager(layoutManager);

        this.labelSizer = labelSizer;
    }

    private void drawLabel(Canvas canvas, RectF widget, RectF labelRect, String label){
        Paint bgPaint = plot.getGraphWidget().getGridBackgroundPaint();
        // The border is drawn only when drawBorder is set and the graph widget's grid background
        // paint is non-null. It takes that paint's colour but keeps its own stroke style.
        if(drawBorder && bgPaint != null) {
            borderPaint.setColor(bgPaint.getColor());
            canvas.drawRect(labelRect, borderPaint);
        }
        float yOffset = com.androidplot.util.FontUtils.getFontHeight(textPaint);
        // The baseline sits half of FontUtils.getFontHeight(textPaint) below the row's vertical
        // centre.
        yOffset /= 2;

        float y = centerY(widget) + yOffset;

        //Draw the label
        if(textPaint.getTextAlign().equals(Paint.Align.RIGHT)) {
            // Right-aligned text ends 2px left of the swatch. Any other alignment starts 2px right
            // of the swatch's right edge.
            canvas.drawText(label, labelRect.left-2, y, textPaint);
        } else {
            canvas.drawText(label, labelRect.right+2, y, textPaint);
        }
    }

    private void drawRendererEntry(Canvas canvas, XYSeriesRenderer renderer, XYSeriesFormatter paint,
                                   RectF widget, String label) {
        RectF drawRect = computeLabelRect(widget);

        drawSwatchBackground(canvas, drawRect);

        renderer.drawSeriesLegendIcon(canvas, drawRect, paint);
        drawLabel(canvas, widget, drawRect, label);
    }

    private void drawSeriesEntry(Canvas canvas, XYRegionFormatter formatter, RectF widget, String label) {
        RectF drawRect = computeLabelRect(widget);

        drawSwatchBackground(canvas, drawRect);
        drawSwatch(canvas, drawRect, formatter);
        drawLabel(canvas, widget, drawRect, label);
    }

    private RectF computeLabelRect(RectF widget) {
        float yVal = widget.top + widget.height() / 2;

        // use our LabelSizer instance to derive the size/aspect of the output label
        // rectangle:
        RectF drawRect = labelSizer.getRectF(widget);

        // The sizer fixes the swatch size. Here it is moved 1px inside the row's left edge and
        // centred vertically. Example: row top 10, height 40, swatch height 20 gives swatch top
        // 20.
        float height = drawRect.height();
        drawRect.offsetTo(widget.left+1, yVal - height / 2);
        return drawRect;
    }
    private static float centerY(RectF rect) {
        return rect.top + rect.height() / 2;
    }

    private void drawSwatchBackground(Canvas canvas, RectF drawRect) {
        Paint bgPaint = plot.getGraphWidget().getGridBackgroundPaint();
        if(drawBackground && bgPaint != null) {
            canvas.drawRect(drawRect, bgPaint);
        }
    }


    /**
     * Draws the legend for the given XYPlot object onto the specified canvas.
     * @param canvas Cavas to draw onto.
     * @param widget The area occupied by the legend.
     */
    @Override
    protected synchronized void doOnDraw(Canvas canvas, RectF widget) {
        // Nothing is drawn when plot.isEmpty() returns true.
        if(!plot.isEmpty()) {
            // extract the number of renderers so that we can pass the correct
            // number of widgets to our layout manager:
            // additionally, put all the label & paint pairs into a single set
            // so that we can adjust the sort order as we desire:
            TreeSet<Map.Entry<XYRegionFormatter, String>> sortedSeries = new TreeSet<Map.Entry<XYRegionFormatter, String>>(new EntryValueComparator());
            int rendererWidgets = 0;
            for(XYSeriesRenderer renderer : (List<XYSeriesRenderer>) plot.getRendererList()) {
                com.androidplot.ui.SeriesAndFormatterList registration = plot.getSeriesAndFormatterListForRenderer(renderer.getClass());
                if(registration != null){
                    rendererWidgets += registration.size();
                }
                // The set orders entries by label only, so entries whose labels are equal collapse
                // and only the first one added is drawn.
                sortedSeries.addAll(renderer.getUniqueRegionFormatters().entrySet());
            }
            // One layout slot per renderer widget plus one per distinct series label. Renderer
            // rows take the first slots and series rows the rest.
            int seriesCount = sortedSeries.size() + rendererWidgets;

            Iterator<RectF> rectIt = layoutManager.getIterator(widget, seriesCount);

            for(XYSeriesRenderer renderer : (List<XYSeriesRenderer>) plot.getRendererList()) {
                com.androidplot.ui.SeriesAndFormatterList registration = plot.getSeriesAndFormatterListForRenderer(renderer.getClass());
                if(registration != null) {
                    // Stops early when the layout manager yields fewer rects than requested.
                    for(int i = 0; i < registration.size() && rectIt.hasNext(); i++) {
                        RectF rect = rectIt.next();
                        drawRendererEntry(canvas, renderer, (XYSeriesFormatter)registration.getFormatter(i), rect, ((XYSeries) registration.getSeries(i)).getTitle());
                    }
                }
            }

            for(Map.Entry<XYRegionFormatter, String> seriesEntry : sortedSeries) {
                if(rectIt.hasNext()) {
                    RectF rect = rectIt.next();
                    drawSeriesEntry(canvas, seriesEntry.getKey(), rect, seriesEntry.getValue());
                } else {
                    // Series left over once the rects run out are not drawn.
                    return;
                }
            }
        }
    }

    protected void drawSwatch(Canvas canvas, RectF rect, XYRegionFormatter seriesFormatter) {

        canvas.drawRect(rect, seriesFormatter.getPaint());
    }

    public synchronized void setLayoutManager(com.androidplot.ui.TableModel layoutManager) {
        this.layoutManager = layoutManager;
    }
}
