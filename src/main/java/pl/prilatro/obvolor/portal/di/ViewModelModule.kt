/*
 * Holds the Koin module whose definitions are declared by ViewModelModuleViewModelModuleClosure.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.module.Module
import org.koin.dsl.module

val viewModelModule: Module = module(moduleDeclaration = ViewModelModuleViewModelModuleClosure)
