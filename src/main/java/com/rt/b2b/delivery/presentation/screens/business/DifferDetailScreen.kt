/*
 * Shows the detail of one difference record as a paged list. The screen asks its view model to
 * load the record once, then draws a title, a totals block and the item list. While the model
 * reports loading, it also shows a loading view. While the model says more pages exist, a
 * ScrollCountCollector asks for the next page each time scrolling stops, and the list ends with a
 * footer spinner. Items, page number and both flags are read from the model, so the UI follows its
 * changes.
 */
package com.rt.b2b.delivery.presentation.screens.business

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cafe.adriel.voyager.koin.koinScreenModel
import com.rt.b2b.delivery.data.remote.dto.business.DifferItem
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.ListFooterLoadingView
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import app.strings.Res
import app.strings.differQueryTitle
import org.jetbrains.compose.resources.stringResource
import app.differquery.DifferDetailItemCompose
import app.differquery.DifferDetailTotalCompose
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

class DifferDetailScreen(private val differenceNo: String): BDAppScreen() {
    
    @Composable
    override fun Content() {
        ChangeStatusBarColors(Color.Unspecified)
        mainContent()
    }
    
    @Composable
    fun mainContent(model: DifferDetailViewModel = koinScreenModel()) {
    
        // A Unit key runs this once when the composable enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            model.load(differenceNo = differenceNo)
        }
        
        Column(
            modifier = Modifier.fillMaxSize().background(color = MaterialTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleBarContent(stringResource(Res.string.differQueryTitle))
            DifferDetailTotalCompose(model)
            differDetailView(model)
        }
        if (model.isLoading) {
            LoadingView()
        }
    }
    
    @Composable
    private fun differDetailView(model: DifferDetailViewModel) {
        val scrollState: LazyListState = rememberLazyListState()
        
        // The effect exists only while isHasMore is true; once it turns false, the effect leaves
        // composition and its collection is cancelled.
        if (model.isHasMore) {
            //滚动停止后加载下一页
            LaunchedEffect(scrollState, model) {
                // These steps pass only values where scrolling has stopped. The first value, false
                // before any scroll, also passes, so a page is requested as soon as the effect
                // starts.
                snapshotFlow { scrollState.isScrollInProgress }
                    .distinctUntilChanged()
                    .filter { !it }
                    .collect(ScrollCountCollector(model))
            }
        }
        
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = scrollState,
        ) {
            buildList(model = model, lazyListScope = this@LazyColumn)
        }
    }
    
    private fun buildList(model: DifferDetailViewModel, lazyListScope: LazyListScope) {
        val items: List<DifferItem> = model.items
        // With no key, rows are identified by position.
        lazyListScope.items(
            count = items.size,
            key = null,
            contentType = { null },
        ) { index: Int ->
            DifferDetailItemCompose(items[index])
        }
        //底部加载
        lazyListScope.item {
            // The footer item is always added but stays empty when no more pages exist.
            if (model.isHasMore) ListFooterLoadingView()
        }
    }
    

}
