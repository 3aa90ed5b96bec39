/*
 * Declares a Koin module that is not created at start, whose definitions come from
 * ViewModelModuleViewModelModuleClosure.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.core.module.Module
import org.koin.dsl.module

val viewModelModule: Module = module(createdAtStart = false, moduleDeclaration = ViewModelModuleViewModelModuleClosure)
