package com.dorratec.component;

import androidx.databinding.MergedDataBinderMapper;

/** This module's mapper: its binding layouts are in the app's table (com.dorratec.remote.DataBinderMapperImpl). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
