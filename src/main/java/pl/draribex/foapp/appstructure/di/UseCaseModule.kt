/*
 * Exposes a Koin module whose declarations come from UseCaseModuleUseCaseModuleClosure.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.module.Module
import org.koin.dsl.module

val useCaseModule: Module = module(moduleDeclaration = UseCaseModuleUseCaseModuleClosure)
