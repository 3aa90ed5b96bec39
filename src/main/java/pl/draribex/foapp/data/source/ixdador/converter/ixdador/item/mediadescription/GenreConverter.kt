/*
 * Maps a genre pojo to the domain Genre, putting an empty string in place of a null name or key so
 * the result holds no nulls.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.GenrePojo
import pl.draribex.foapp.domain.model.Genre

object GenreConverter : Converter<Nothing, GenrePojo, Genre> {

    override fun pojoToDomain(pojo: GenrePojo): Genre = pojo.run {
        Genre(name = name.orEmpty(), key = key.orEmpty())
    }
}
