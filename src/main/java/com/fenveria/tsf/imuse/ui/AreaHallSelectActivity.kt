/*
 * Shows a two-column grid of halls for an area received through the intent. It binds the title and
 * back button, subscribes to the view model's halls, then stores the area on the view model and
 * asks it to fetch halls for that area's text value.
 */
package com.fenveria.tsf.imuse.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.fenveria.tsf.databinding.ActivitySearchListBinding
import app.ui.lists.GridSpacingDecoration

class AreaHallSelectActivity : AppCompatActivity() {

    lateinit var binding: ActivitySearchListBinding
    lateinit var viewModel: EventListViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(EventListViewModel::class.java)
        val titleText = intent.getStringExtra("key title")
        binding.title.text = titleText
        binding.btnBack.setOnClickListener {
            this@AreaHallSelectActivity.finish()
        }
        // Recycled view
        val itemDecoration = GridSpacingDecoration(this)
        val layoutManager = GridLayoutManager(this, 2)
        binding.ready.layoutManager = layoutManager
        binding.ready.addItemDecoration(itemDecoration)
        // Each update installs a new adapter holding the full list; a failed load shows the empty view.
        viewModel.halls.observe(this) { halls ->
            app.event.StateObserver(this, 4).invoke(halls)
        }
        // A missing extra, or one that is not an Area, yields null, so fetchHalls receives null;
        // EAST sends "East + Outlying islands".
        val area = intent.getSerializableExtra("area") as? Area
        viewModel.area = area
        viewModel.fetchHalls(viewModel.area?.value)
    }
}
